/*
 * On true, refills the temperature setting tabs from the current setting, passing the paid flag
 * (false while preferences are null) and the wind chill flag. It never changes the bar's
 * visibility, and false does nothing.
 */
package com.solvefen.android.ui.map

import com.solvefen.presentation.R

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTempTabCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.tempSettingTabs.setData(
                fragment.viewModel.setting.value.getTemperatureTabs(
                    fragment.viewModel.userPreferences.value?.paidUser ?: false,
                    fragment.viewModel.containsWindChill
                ), R.color.white, R.color.white
            )
        }
    }
}
