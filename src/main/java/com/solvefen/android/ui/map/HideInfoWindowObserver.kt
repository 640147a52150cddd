package com.solvefen.android.ui.map

/**
 * Observer for handling hide info window events
 */
class HideInfoWindowObserver(private val fragment: MapFragment) {

    suspend fun run() {
        // No throttle here, unlike showInfoWindow, so every hide event reaches the collector.
        fragment.viewModel.hideInfoWindow.collect(HideInfoWindowCollector(fragment))
    }
}
