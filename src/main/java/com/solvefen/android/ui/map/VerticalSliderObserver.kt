/*
 * Syncs the view model's vertical slider after throttled position changes, but only while
 * currentWaypointIndex is not -1.
 */
package com.solvefen.android.ui.map

import android.util.Log

import com.solvefen.android.essentials.ext.throttle

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class VerticalSliderObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        // Equal consecutive positions are dropped, and collectLatest cancels a block still running
        // when a newer position arrives.
        fragment.viewModel.verticalSliderPosition.throttle(350).distinctUntilChanged().collectLatest { integer ->
            Log.d(fragment.TAG, "observeMapViewModelData: $integer")
            // When the index is -1 the position is only logged and nothing is synced.
            if (fragment.viewModel.currentWaypointIndex != -1) fragment.viewModel.syncVerticalSlider()
        }
    }
}
