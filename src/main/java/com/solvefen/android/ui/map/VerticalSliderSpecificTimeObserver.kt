/*
 * Passes throttled specific-time slider positions to the view model's sync, skipping them while
 * currentWaypointIndex is -1.
 */
package com.solvefen.android.ui.map

import android.util.Log

import com.solvefen.android.essentials.ext.throttle

class VerticalSliderSpecificTimeObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        // Plain collect with no distinct filter means a repeated position is synced again, and
        // each block finishes before the next value is handled.
        fragment.viewModel.verticalSliderPositionSpecificTime.throttle(400).collect { integer ->
            Log.d(fragment.TAG, "observeMapViewModelData: verticalSliderPositionSpecificTime $integer")
            if (fragment.viewModel.currentWaypointIndex != -1) fragment.viewModel.syncVerticalSliderSpecificTime(
                integer
            )
        }
    }
}
