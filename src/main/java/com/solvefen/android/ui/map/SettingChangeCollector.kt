/*
 * Applies each Setting a flow emits to the map screen: speed and mode go into the view model's
 * current setting, and the whole setting goes to the station view and renderer before the
 * refreshes.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.FlowCollector

class SettingChangeCollector(private val fragment: MapFragment) : FlowCollector<Setting?> {
    override suspend fun emit(value: Setting?) {
        // A null emission changes nothing.
        value?.let { setting ->
            (fragment.viewModel as MapViewModel).setting.value.speedProgress = setting.speedProgress
            (fragment.viewModel as MapViewModel).setting.value.mode = setting.mode
            fragment.stationView.setting = setting
            fragment.mapRenderer?.onChangeStationViewSetting(setting)
            fragment.viewModel.refreshStationsAndSummaryView()
            fragment.refreshInfoWindow()
        }
    }
}
