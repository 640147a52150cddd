/*
 * Redraws station markers when refresh signals arrive, passing them through throttle(500L);
 * collectLatest drops an unfinished redraw once a newer signal comes in.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle
import kotlinx.coroutines.flow.collectLatest

suspend fun observeRefreshStationMarker(mapFragment: MapFragment) {
    with(mapFragment) {
        viewModel.refreshStationMarker
            .throttle(500L)
            .collectLatest {
                addStationToMap()
            }
    }
}
