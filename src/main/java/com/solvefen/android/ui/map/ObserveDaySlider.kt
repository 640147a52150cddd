package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

/**
 * Throttles day-slider changes by 700, then recomputes warning polylines for stationView on each
 * one.
 */
suspend fun MapFragment.observeDaySlider() {
    viewModel.daySlider.throttle(700).collect {
        viewModel.getWaringPolyLines(stationView)
    }
}
