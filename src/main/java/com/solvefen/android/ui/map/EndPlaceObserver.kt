/*
 * Suspends while collecting viewModel.endPlace into an EndPlaceCollector for this fragment.
 */
package com.solvefen.android.ui.map

class EndPlaceObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.endPlace.collect(
            EndPlaceCollector(fragment)
        )
    }

}
