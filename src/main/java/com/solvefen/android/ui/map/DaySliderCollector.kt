/*
 * Each day-slider emission makes the view model recompute warning polylines for stationView; the
 * emitted value is ignored.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class DaySliderCollector(private val fragment: MapFragment) :
    FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        fragment.viewModel.getWaringPolyLines(fragment.stationView)
    }
}
