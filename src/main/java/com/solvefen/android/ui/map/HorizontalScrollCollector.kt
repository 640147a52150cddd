/*
 * Turns each non-null horizontal scroll request into new day-slider state. It stores x, derives
 * the slider values and the day, and decides whether stationView draws all circles. It then tells
 * the renderer and the view model; null requests are dropped.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.ui.map.model.HorizontalScrollRequest

import kotlinx.coroutines.flow.FlowCollector

class HorizontalScrollCollector(private val fragment: MapFragment) :
    FlowCollector<HorizontalScrollRequest?> {
    override suspend fun emit(value: HorizontalScrollRequest?) {
        value?.let {
            fragment.viewModel.daySlideX = value.x
            // This is x divided by sliderWidth10Min, plus offset/60 truncated, so an offset of 150
            // adds 2, not 2.5.
            fragment.viewModel.daySliderValue10min =
                value.x.div(
                    fragment.sliderWidth10Min
                ).plus(
                    fragment.offset.div(
                        60.0
                    ).toInt()
                )
            fragment.viewModel.daySliderValue =
                value.x.div(
                    fragment.sliderWidth10Min
                )
                    .plus(
                        fragment.offset.div(
                            60.0
                        ).toInt()
                    )
            fragment.viewModel.setSliderStartOffSet()
            // 144 ten-minute steps make up one day
            fragment.viewModel.day = ((fragment.sliderWidth10Min * fragment.viewModel.daySliderValue10min) / (fragment.sliderWidth10Min * 144)).toInt()
            // True only for a loaded, non-paid user past sliderDayLimit; null preferences give
            // false.
            fragment.stationView.allCircle =
                fragment.viewModel.userPreferences.value?.paidUser == false && fragment.viewModel.day > fragment.viewModel.sliderDayLimit

            fragment.mapRenderer?.onChangeSliderValue(fragment.viewModel.daySliderValue10min * 60)
            fragment.viewModel.saveDaySliderValue()
            fragment.viewModel.sliderChangeValue()
        }
    }
}
