/*
 * Drives the top bar color and the weather update progress bar from each update status. In
 * progress, the bar turns grey and fills to 60. On completion, the bar turns purple and fills from
 * 60 to 100. Otherwise the bar is hidden at 0. The fill loops suspend with delay, so the
 * collecting coroutine finishes one animation before it takes the next status.
 */
package com.solvefen.android.ui.map

import android.view.View

import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.presentation.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UpdateWeatherStatusCollector(private val fragment: MapFragment) :
    FlowCollector<UpdateWeatherStatus> {
    override suspend fun emit(value: UpdateWeatherStatus) {
        when (value) {
            UpdateWeatherStatus.INIT -> {
                fragment.binding.updateWeatherProgressBar.visibility = View.GONE
                fragment.binding.updateWeatherProgressBar.progress = 0
                fragment.binding.topBat.setBackgroundColor(fragment.contextUtils.getColor(R.color.purple))
            }
            UpdateWeatherStatus.IN_PROGRESS -> {
                fragment.binding.topBat.setBackgroundColor(fragment.contextUtils.getColor(R.color.grey))
                fragment.binding.updateWeatherProgressBar.visibility = View.VISIBLE
                // 61 steps with a 2 ms delay each take at least about 122 ms, so the bar animates
                // instead of jumping.
                for (progress in 0..60) {
                    fragment.binding.updateWeatherProgressBar.progress = progress
                    delay(2)
                }
            }
            UpdateWeatherStatus.COMPLETE -> {
                fragment.binding.topBat.setBackgroundColor(fragment.contextUtils.getColor(R.color.purple))

                // Resumes at 60, where IN_PROGRESS stopped, and runs 41 steps to 100 before the
                // bar is hidden.
                for (progress in 60..100) {
                    fragment.binding.updateWeatherProgressBar.progress = progress
                    delay(2)
                }
                fragment.binding.updateWeatherProgressBar.visibility = View.GONE
            }
            UpdateWeatherStatus.COMPLETE_WITH_FAILURE -> {
                fragment.binding.topBat.setBackgroundColor(fragment.contextUtils.getColor(R.color.purple))
                fragment.binding.updateWeatherProgressBar.progress = 0
                fragment.binding.updateWeatherProgressBar.visibility = View.GONE
            }
        }
    }
}
