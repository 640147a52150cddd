/*
 * Shows the sustainGuest tab bar filled with wind format tabs when the flow emits true, and hides
 * it when it emits false.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.presentation.R

import kotlinx.coroutines.flow.FlowCollector

internal class WindFormatTabBarCollector(private val fragment: MapFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.sustainGuest.visibility = View.VISIBLE
            // The tabs always come from defaultSetting.windFormatList, whatever the current setting
            // holds.
            fragment.binding.sustainGuest.setData(
                defaultSetting.windFormatList,
                R.color.white, R.color.white
            )
        } else {
            // This branch only hides the bar and leaves the tabs it already holds; the next true
            // value sets them again.
            fragment.binding.sustainGuest.visibility = View.GONE
        }
    }
}
