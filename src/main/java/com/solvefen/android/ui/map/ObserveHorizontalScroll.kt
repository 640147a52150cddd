package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

/**
 * Applies horizontal scroll requests to the day slider after throttling them by 250, and skips
 * nulls. x over sliderWidth10Min, plus offset/60 truncated, gives both slider values. day is
 * daySliderValue10min / 144 truncated, so 300 gives 2. Non-paid users past sliderDayLimit get
 * allCircle. The renderer then receives daySliderValue10min * 60, and the value is saved and
 * announced.
 */
suspend fun MapFragment.observeHorizontalScroll() {
    viewModel.onHorizontalScrollRequest10min.throttle(250)
        .collect {
            if (it != null) {
                viewModel.daySlideX = it.x
                viewModel.daySliderValue10min = it.x / sliderWidth10Min + (
                    offset / 60.0
                ).toInt()
                viewModel.daySliderValue =
                    it.x / sliderWidth10Min + (
                        offset / 60.0
                    ).toInt()
                viewModel.setSliderStartOffSet()
                // 144 ten-minute steps make up one day
                viewModel.day =
                    ((sliderWidth10Min * viewModel.daySliderValue10min) / (sliderWidth10Min * 144)).toInt()
                stationView.allCircle =
                    viewModel.userPreferences.value?.paidUser == false && viewModel.day > viewModel.sliderDayLimit

                mapRenderer?.onChangeSliderValue(viewModel.daySliderValue10min * 60)
                viewModel.saveDaySliderValue()
                viewModel.sliderChangeValue()
            }
        }
}
