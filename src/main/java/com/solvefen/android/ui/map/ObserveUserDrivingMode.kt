/*
 * Reacts to each driving mode emission by adjusting the map only when a route exists, then
 * resetting the time slider if asked.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collect

//track user location and updates map state
suspend fun MapFragment.observeUserDrivingMode() {
    viewModel.userDrivingMode.collect { driveConfig ->
        val routeData = viewModel.currentRoute.value
        if (routeData != null) {
            // The on or off state comes from the view model flag, not the emitted config.
            if (viewModel.isDrivingModeEnable) {
                zoomToCurrentLocation(routeData)
                viewModel.showUserLocationCustomMarker(true)
            } else {
                viewModel.hideDirectionInstruction()
                viewModel.showUserLocationCustomMarker(false)
            }
            // Runs in both branches, so a known location is reapplied whenever a route exists.
            viewModel.userLocation.value?.let { setUSerCurrentLocation(it) }

        }

        // Checked even when no route is present.
        if (driveConfig.resetTimeSlider) {
            viewModel.resetTimeSliderTImeAndPositionIsInPast()
        }

    }

}
