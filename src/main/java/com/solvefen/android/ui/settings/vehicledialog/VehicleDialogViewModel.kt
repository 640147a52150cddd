/*
 * Keeps the latest stored setting in a state flow fed from init, and writes a new vehicle type
 * back as a copy of that setting. updateSetting reads setting.value, so the last collected value
 * supplies every field it does not change. Before the first emission, that value is
 * defaultSetting. saveVehicleDialogDismissed writes two user flags and does not touch the setting
 * flow.
 */
package com.solvefen.android.ui.settings.vehicledialog

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingTemperatureTab
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.user.SaveShowVehicleSettingUseCase
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VehicleDialogViewModel @Inject constructor(
    val getSettingUseCase: GetSettingUseCase,
    val insertSettingUseCase: InsertSettingUseCase,
    private val saveShowVehicleSettingUseCase: SaveShowVehicleSettingUseCase,
    private val saveVehicleDialogDismissUseCase: SaveVehicleDialogDismissUseCase,
) : BaseVm() {
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)
    var isCancelable: Boolean = true

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope for the view model's whole life, and each emitted
            // setting replaces the current value.
            getSettingUseCase.execute(
                Unit,
            ).collect {
                setting.asMutable().emit(it)
            }
        }
    }

    /**
     * Stores false for showing the vehicle setting and true for the dialog having been dismissed.
     * The dialog calls this only when it is not cancelable.
     */
    fun saveVehicleDialogDismissed() {
        saveShowVehicleSettingUseCase.execute(false)
        saveVehicleDialogDismissUseCase.execute(true)
    }

    fun updateSetting(settingVehicleType: SettingVehicleType) {
        viewModelScope.launch {
            // For example, a current DEW_POINT tab becomes ACTUAL when any type other than
            // MOTORCYCLE is chosen. With MOTORCYCLE it stays DEW_POINT, and any other tab is kept
            // as is.
            val currentTemperatureTab = setting.value.selectedTemperatureTab

            // The dew point tab is only available for motorcycles
            val selectedTemperatureTab = if (
                settingVehicleType != SettingVehicleType.MOTORCYCLE &&
                currentTemperatureTab == SettingTemperatureTab.DEW_POINT
            ) {
                SettingTemperatureTab.ACTUAL
            } else {
                currentTemperatureTab
            }

            // The whole setting is written back, so every other field comes from the last value
            // collected into setting. The dialog closes right after the choice, which clears this
            // view model: the write is finished regardless.
            withContext(NonCancellable) {
                insertSettingUseCase.execute(
                    setting.value.copy(
                        vehicleType = settingVehicleType,
                        selectedTemperatureTab = selectedTemperatureTab,
                    ),
                )
            }
        }
    }
}
