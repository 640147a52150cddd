/*
 * Turns the x position of each throttled, non-null horizontal scroll request into hour-based day
 * slider values, then derives the day, station circle mode and renderer time from them and saves
 * them.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

/**
 * Observe horizontal scroll
 */
suspend fun MapFragment.observeHorizontalScrollRequest() {
    viewModel.onHorizontalScrollRequest
        .throttle(250L)
        .collect { request ->
            if (request != null) {
                viewModel.daySlideX = request.x
                viewModel.daySliderValue10min = request.x / sliderWidth + (offset / 60.0).toInt()
                viewModel.daySliderValue =
                    request.x / sliderWidth + (offset / 60.0).toInt()
                viewModel.setSliderStartOffSet()
                // sliderWidth cancels out, so day is the slider value divided by 24, truncated;
                // for example, 50 gives day 2.
                viewModel.day =
                    ((sliderWidth * viewModel.daySliderValue) /
                            (sliderWidth * 24)).toInt()
                // This is true only for a known unpaid user past the day limit, and missing
                // preferences give false.
                stationView.allCircle = (
                    (viewModel.userPreferences.value?.paidUser == false) &&
                            (viewModel.day > viewModel.sliderDayLimit)
                )
                mapRenderer?.onChangeSliderValue(viewModel.daySliderValue * 60)
                viewModel.saveDaySliderValue()
                viewModel.sliderChangeValue()
            }
        }
}
