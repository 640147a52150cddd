/*
 * Uses each Unit emission as a refresh signal that shows or hides the temperature setting tabs,
 * reading tempSettingTabBar, setting, userPreferences and containsWindChill afresh from the view
 * model every time.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.presentation.R
import kotlinx.coroutines.flow.FlowCollector

internal class TempSettingTabsCollector(private val fragment: MapFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.viewModel.tempSettingTabBar.value) {
            fragment.binding.tempSettingTabs.visibility = View.VISIBLE
            // Null preferences or a null paidUser count as an unpaid user (false) when building
            // the tab list.
            fragment.binding.tempSettingTabs.setData(
                fragment.viewModel.setting.value.getTemperatureTabs(
                    (fragment.viewModel.userPreferences.value as UserPreferences?)?.paidUser
                        ?: false,
                    fragment.viewModel.containsWindChill
                ),
                R.color.white, R.color.white
            )
        } else {
            // GONE also frees the tabs' layout space; their earlier data is left as it was.
            fragment.binding.tempSettingTabs.visibility = View.GONE
        }
    }
}
