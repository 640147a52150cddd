/*
 * Forwards each hotel-link visibility value to both the annotation manager and the station info
 * window adapter.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collect

internal suspend fun MapFragment.observeShowHotelLink() {
    viewModel.showHotelLink.collect { show ->
        viewModel.annotationManager.showBookHotelLink(show)
        stationInfoWindowAdapter?.showBookHotel = show
    }
}
