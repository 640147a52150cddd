/*
 * Passes each scroll-stop signal from the day slider on to the fragment's view model.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class DaySliderScrollStopCollector(private val fragment: MapFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.onDaySliderScrollStop()
    }
}
