package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.Setting
import kotlinx.coroutines.flow.FlowCollector

    class SettingCollector(private val fragment: MapFragment) : FlowCollector<Setting?> {
        override suspend fun emit(value: Setting?) {
            // Null settings are ignored; speed and mode go into the view model's setting before
            // any view is updated.
            value?.let { setting ->
                (fragment.viewModel as MapViewModel).setting.value.setSpeedProgress(setting.speedProgress)
                (fragment.viewModel as MapViewModel).setting.value.setMode(setting.mode)
                fragment.stationView.setSetting(setting)
                // When mapRenderer is null, only this renderer update is skipped.
                fragment.mapRenderer?.onChangeStationViewSetting(setting)
                fragment.viewModel.refreshStationsAndSummaryView()
                fragment.refreshInfoWindow()
            }
        }
    }
