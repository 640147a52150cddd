/*
 * Shows the temperature setting tab bar and refills it on true, and hides it on false.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.presentation.R

import kotlinx.coroutines.flow.FlowCollector

internal class TempSettingTabBarCollector(private val fragment: MapFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.tempSettingTabs.visibility = View.VISIBLE
            // The tabs are rebuilt on every true value from the current setting. The paid flag
            // falls back to false while user preferences are null, and the wind chill flag is
            // passed as it is.
            fragment.binding.tempSettingTabs.setData(
                fragment.viewModel.setting.value.getTemperatureTabs(
                    fragment.viewModel.userPreferences.value?.paidUser ?: false,
                    fragment.viewModel.containsWindChill
                ), R.color.white, R.color.white
            )
        } else {
            fragment.binding.tempSettingTabs.visibility = View.GONE
        }
    }
}
