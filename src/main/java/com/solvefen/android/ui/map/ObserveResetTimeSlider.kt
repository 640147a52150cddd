/*
 * Sends each resetTimeSlider value to ResetTimeSliderCollector.
 */
package com.solvefen.android.ui.map

internal suspend fun observeResetTimeSlider(fragment: MapFragment) {
    fragment.viewModel.resetTimeSlider.collect(
        ResetTimeSliderCollector(fragment)
    )

}
