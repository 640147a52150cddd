/*
 * Keeps a unit settings screen in step with storage: init starts two collectors that mirror the
 * stored setting and filter into state flows. On updateSetting, a change of temperature unit first
 * converts the filter's numeric thresholds and saves them, then the new setting is inserted. Until
 * the collectors deliver, the default values are used.
 */
package com.solvefen.android.ui.settings.unit

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingTemperatureUnit
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.util.celsiusToFahrenheit
import com.solvefen.android.domain.util.fahrenheitToCelsius
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UnitViewModel @Inject constructor(
    val insertSettingUseCase: InsertSettingUseCase,
    val getSettingUseCase: GetSettingUseCase,
    val getFilterUseCase: GetFilterUseCase,
    val saveFilterUseCase: SaveFilterUseCase
) : BaseVm() {

    /**
     * Holds defaultSetting until storage emits; updateSetting reads its value as the unit being
     * left.
     */
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)

    val filter: StateFlow<Filter> = MutableStateFlow(defaultFilter)

    init {
        viewModelScope.launch {
            // Separate child launches let both flows be collected at once; one sequential collect
            // would never reach the second if the first flow never completes.
            launch { getSettingUseCase.execute(Unit).collect { setting.asMutable().emit(it) } }
            launch { getFilterUseCase.execute(Unit).collect { filter.asMutable().emit(it) } }
        }
    }

    fun updateSetting(s: Setting) {
        viewModelScope.launch {
            // Convert the stored temperature thresholds to the newly selected unit
            if (setting.value.temperatureUnit != s.temperatureUnit) {
                // True only when the old unit is C; every other old unit converts Fahrenheit to
                // Celsius.
                val isCelsiusToFahrenheit =
                    setting.value.temperatureUnit == SettingTemperatureUnit.C
                // Thresholds are text; a non-numeric value such as "abc" parses to null and keeps
                // its old string.
                val below = filter.value.tempBelowValue.toDoubleOrNull()
                val above = filter.value.tempAboveValue.toDoubleOrNull()
                var newFilter = filter.value
                if (below != null) {
                    val newBelow = if (isCelsiusToFahrenheit) {
                        below.celsiusToFahrenheit()
                    } else {
                        below.fahrenheitToCelsius()
                    }
                    // Written back via Double.toString, so a whole number gains a decimal part,
                    // like "50.0".
                    newFilter = newFilter.copy(tempBelowValue = newBelow.toString())
                }
                if (above != null) {
                    val newAbove = if (isCelsiusToFahrenheit) {
                        above.celsiusToFahrenheit()
                    } else {
                        above.fahrenheitToCelsius()
                    }
                    newFilter = newFilter.copy(tempAboveValue = newAbove.toString())
                }
                saveFilterUseCase.execute(newFilter)
            }
            // Runs on every call, even when the unit is unchanged and no filter is saved.
            insertSettingUseCase.execute(s)
        }
    }


}
