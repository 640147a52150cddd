package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.debounce

/**
 * Calls onDaySliderScrollStop only after scroll-stop signals pause for 700 ms, once per pause.
 */
suspend fun MapFragment.observeDaySliderScrollStop() {
    viewModel.onScrollDaySliderStop.debounce(700).collect {
        viewModel.onDaySliderScrollStop()
    }
}
