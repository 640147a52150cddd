/*
 * Suspends while collecting viewModel.disableRadar, routing every value through a
 * DisableRadarCollector bound to this fragment.
 */
package com.solvefen.android.ui.map

class DisableRadarObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.disableRadar.collect(
            DisableRadarCollector(fragment)
        )
    }

}
