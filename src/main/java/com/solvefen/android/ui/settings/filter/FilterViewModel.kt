/*
 * Backs the filter settings screen. getFilter loads the stored filter, or defaultFilter, into
 * filterData and copies each field into private switch and value vars. The change methods
 * overwrite those vars from UI input, and submitData builds a new Filter from them, inserts it,
 * and then sets insertSuccess. The vars are not observable, and getFilter assigns them after its
 * coroutine resumes, so edits made before that point are overwritten by the loaded values.
 * Annotation duration is read and saved directly through its use cases, matched by title.
 */
package com.solvefen.android.ui.settings.filter

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.enums.AnnotationDuration
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.filter.IFilterUseCase
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveAnnotationDurationUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val filterUseCase: IFilterUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val getAnnotationDurationUseCase: GetAnnotationDurationUseCase,
    private val saveAnnotationDurationUseCase: SaveAnnotationDurationUseCase,
): BaseVm() {

    val filterData: StateFlow<Filter?> = MutableStateFlow(null)

    /**
     * Filled once, when the view model is built, from a synchronous use case call. Nothing in this
     * class updates it afterwards.
     */
    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow(getUserPreferencesUseCase.execute().getData())

    /**
     * These vars start as false or empty and only take the stored values once getFilter's
     * coroutine runs. submitData and the check methods read them.
     */
    private var weatherSwitch: Boolean = false
    private var heavyPrecipitationSwitch: Boolean = false
    private var windSpeedSwitch: Boolean = false
    private var tempBelowSwitch: Boolean = false
    private var tempAboveSwitch: Boolean = false
    private var enableClusterSwitch: Boolean = false
    private var chanceOfSwitch: Boolean = false
    private var lightPreSwitch: Boolean = false
    private var windSpeedAboveValue: String = ""
    private var tempBelowValue: String = ""
    private var tempAboveValue: String = ""

    /**
     * Set to true after a submitData insert and never reset to false here, so it stays true for
     * later submits.
     */
    val insertSuccess: StateFlow<Boolean> = MutableStateFlow(false)


    fun getFilter() {
        viewModelScope.launch {
            // When nothing is stored, defaultFilter is used, so filterData is non-null once this
            // coroutine reaches the emit.
            val filter = filterUseCase.getFilter() ?: defaultFilter
            filterData.asMutable().emit(filter)
            weatherSwitch = filter.weatherIcon
            heavyPrecipitationSwitch = filter.heavyPrecipitation
            windSpeedSwitch = filter.windSpeedAbove
            tempAboveSwitch = filter.tempAbove
            tempBelowSwitch = filter.tempBelow
            enableClusterSwitch = filter.enableCluster
            chanceOfSwitch = filter.chanceOf
            lightPreSwitch = filter.lightPrecipitation
            windSpeedAboveValue = filter.windSpeedAboveValue
            tempBelowValue = filter.tempBelowValue
            tempAboveValue = filter.tempAboveValue
        }
    }

    /**
     * Returns one SettingData per AnnotationDuration in declaration order, with its index as id.
     * An entry is selected when its title equals the saved duration's title. For example, if the
     * saved duration is the second value, the item with id 1 has isSelected true.
     */
    fun getAnnotationDurationList(): List<SettingData> {
        val savedTitle = getAnnotationDurationUseCase.execute(Unit).title
        return AnnotationDuration.values().mapIndexed { index, duration ->
            SettingData(
                id = index,
                title = duration.title,
                isSelected = savedTitle == duration.title,
            )
        }
    }

    fun updateAnnotationDuration(item: String) {
        // An item matching no duration title returns without saving anything.
        val duration = AnnotationDuration.values().find { it.title == item } ?: return
        saveAnnotationDurationUseCase.execute(duration)
    }

    /**
     * Consumes the weather flag: it returns true once and clears it, so a second call returns
     * false until weatherSwitchChange or getFilter sets it again. Because the var is cleared, a
     * later submitData saves weatherIcon as false.
     */
    fun checkWeather(): Boolean {
        return if (weatherSwitch) {
            weatherSwitch = false
            true
        } else {
            false
        }
    }

    /**
     * Same one-shot behaviour for heavy precipitation, which also clears what submitData would
     * save.
     */
    fun checkHeavyPre(): Boolean {
        return if (heavyPrecipitationSwitch) {
            heavyPrecipitationSwitch = false
            true
        } else {
            false
        }
    }

    /**
     * Waits until filterData is non-null, so a submit made before getFilter finishes saves once
     * the filter loads. Each call saves once, on the first non-null filterData value, and then
     * completes.
     */
    fun submitData() {
        viewModelScope.launch {
            filterData.first { it != null }.let {
                // The saved Filter is built from the private vars, not from the filterData value,
                // and always uses id 0.
                filterUseCase.insertFilter(
                    Filter(
                        id = 0,
                        weatherIcon = weatherSwitch,
                        heavyPrecipitation = heavyPrecipitationSwitch,
                        windSpeedAbove = windSpeedSwitch,
                        windSpeedAboveValue = windSpeedAboveValue,
                        tempBelow = tempBelowSwitch,
                        tempBelowValue = tempBelowValue,
                        tempAbove = tempAboveSwitch,
                        tempAboveValue = tempAboveValue,
                        enableCluster = enableClusterSwitch,
                        chanceOf = chanceOfSwitch,
                        lightPrecipitation = lightPreSwitch,
                    )
                )
                // Only reached after insertFilter returns. If it throws, insertSuccess keeps its
                // previous value.
                insertSuccess.asMutable().emit(true)
            }

        }
    }

    /**
     * The change methods only store input. Nothing is persisted until submitData.
     */
    fun weatherSwitchChange(boolean: Boolean) {
        weatherSwitch = boolean
    }

    fun heavyPrecipitationChange(boolean: Boolean) {
        heavyPrecipitationSwitch = boolean
    }

    fun windSpeedChange(boolean: Boolean) {
        windSpeedSwitch = boolean
    }

    fun tempBelowChange(boolean: Boolean) {
        tempBelowSwitch = boolean
    }

    fun tempAboveChange(boolean: Boolean) {
        tempAboveSwitch = boolean
    }

    fun enableClusterChange(boolean: Boolean) {
        enableClusterSwitch = boolean
    }

    fun chanceOfChange(boolean: Boolean) {
        chanceOfSwitch = boolean
    }

    fun lightPreChange(boolean: Boolean){
        lightPreSwitch = boolean
    }

    /**
     * Threshold values are kept as raw strings, with no parsing or range check here.
     */
    fun windSpeedAboveValueChange(b: String) {
        windSpeedAboveValue = b
    }

    fun tempBelowValueChange(b: String) {
        tempBelowValue = b
    }

    fun tempAboveValueChange(b: String) {
        tempAboveValue = b
    }
}
