package com.solvefen.android.ui.map

/**
 * Scrolls the slider view to the requested position.
 */
suspend fun MapFragment.observeScrollDaySlider() {
    // Each emitted offset scrolls whichever slider is currently shown.
    viewModel.scrollDaySlider.collect(ScrollDaySliderCollector(this))
}
