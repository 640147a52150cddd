/*
 * Shows or hides the map's radar type tab bar for each Boolean the flow emits, and on showing
 * fills it from the view model's radarType with white colors. The start place's country is checked
 * before the emitted value, so a true value cannot show the bar for the excluded countries.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.domain.util.isUK
import com.solvefen.presentation.R

import kotlinx.coroutines.flow.FlowCollector

internal class RadarTypeTabBarCollector(private val fragment: MapFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Radar type tabs are never shown for UK or South American start places
        if (fragment.viewModel.startPlace.value?.country?.let { isUK(it) } == true) {
            fragment.binding.radarTypeTabBar.visibility = View.GONE
        } else if (fragment.viewModel.startPlace.value?.country?.let { isSouthAmericaCountry(it) } == true) {
            fragment.binding.radarTypeTabBar.visibility = View.GONE
        } else if (value) {
            fragment.binding.radarTypeTabBar.visibility = View.VISIBLE
            fragment.binding.radarTypeTabBar.setData(
                fragment.viewModel.radarType,
                R.color.white, R.color.white
            )
        } else {
            fragment.binding.radarTypeTabBar.visibility = View.GONE
        }
    }
}
