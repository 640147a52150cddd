/*
 * Suspends while collecting viewModel.startPlace, passing each City? to a StartPlaceCollector for
 * this fragment.
 */
package com.solvefen.android.ui.map

class StartPlaceObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.startPlace.collect(
            StartPlaceCollector(fragment)
        )
    }

}
