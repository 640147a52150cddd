/*
 * Each true value turns on the map's my-location layer, which is skipped while googleMap is null,
 * then runs the view model's time-zone check; false is ignored.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class LocationEnableCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.googleMap?.isMyLocationEnabled = true
            fragment.viewModel.checkForTimeZone()
        }
    }
}
