/*
 * Holds the dialog state shared by one activity's dialogs. showDialog and hideDialog publish
 * DialogConfig values on dialogEvent, and a dialog reads the latest one from its replay cache when
 * it is created. hideDialog also announces the closed config on dismissEvent. Settings arrive from
 * the use case as soon as the ViewModel is created, and getPhoto and getInfoImage pick resources
 * from whatever settings have arrived so far.
 */
package com.solvefen.android.dialogs

import android.location.Location
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.essentials.ext.asMutable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DialogSharedViewModel @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
) : ViewModel() {

    /**
     * Replay of one keeps only the latest config, so a dialog built after the emit can still read
     * it from replayCache.
     */
    val dialogEvent: SharedFlow<DialogConfig> = MutableSharedFlow(replay = 1)

    /**
     * Has no replay, so only collectors subscribed at emit time see a dismissal.
     */
    val dismissEvent: SharedFlow<DialogConfig> = MutableSharedFlow()

    val onLocationPermissionGranted: SharedFlow<RequestResult<Location>> = MutableSharedFlow()

    /**
     * Stays null until the use case's first emission, so readers must handle null.
     */
    private val settingData: StateFlow<Setting?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect {
                settingData.asMutable().emit(it)
            }
        }
    }

    /**
     * Null settings or any type other than the three listed give the motorcycle animation.
     */
    fun getPhoto() = when (settingData.value?.vehicleType) {
        SettingVehicleType.CAR -> R.raw.loadinganimation3
        SettingVehicleType.TRUCK -> R.raw.truck
        SettingVehicleType.RV -> R.raw.rv
        else -> R.raw.motorcycle
    }

    @DrawableRes
    fun getInfoImage(isLandscape: Boolean): Int {
        // Only the exact string "United Kingdom" selects the UK legend; any other country, or null
        // settings, gives the US one.
        return when (settingData.value?.selectedCountry) {
            "United Kingdom" -> {
                if (isLandscape) com.solvefen.android.essentials.R.drawable.uk_legend_landscape
                else com.solvefen.android.essentials.R.drawable.uk_legend_portrait
            }
            else -> {
                if(isLandscape) com.solvefen.android.essentials.R.drawable.us_legend_landscape
                else com.solvefen.android.essentials.R.drawable.us_legend_portrait
            }
        }
    }

    fun hideDialog(dialogConfig: DialogConfig) {
        viewModelScope.launch {
            // The dismissal goes out first, then EmptyDialog replaces the replayed config, so a
            // dialog created later does not pick up the closed one.
            dismissEvent.asMutable().emit(dialogConfig)
            dialogEvent.asMutable().emit(DialogConfig.EmptyDialog(Unit))
        }
    }

    fun showDialog(dialogConfig: DialogConfig) {
        viewModelScope.launch {
            dialogEvent.asMutable().emit(dialogConfig)
        }
    }
}
