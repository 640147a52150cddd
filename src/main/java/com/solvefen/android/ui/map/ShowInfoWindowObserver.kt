package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

/**
 * Observer that handles showing info window with throttling
 */
class ShowInfoWindowObserver(private val fragment: MapFragment) {

    suspend fun run() {
        // Only throttled emissions reach the collector; it does no rate limiting itself.
        fragment.viewModel.showInfoWindow.throttle<Unit>(500).collect(ShowInfoWindowCollector(fragment))
    }
}
