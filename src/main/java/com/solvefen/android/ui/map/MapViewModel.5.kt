package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
) : BaseVm(), DialogViewModelDelegate {

    /**
     * Backed by MutableStateFlow so this class can write through asMutable() while callers see a
     * read-only flow.
     */
    val setting: StateFlow<Setting> = MutableStateFlow(Setting())

    private val routes: StateFlow<List<RouteData>> = MutableStateFlow(emptyList())

    private val lockTimeSlider: StateFlow<Boolean> = MutableStateFlow(false)

    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

    private fun changeFirstTimeFlag() {
        if (setting.value.firstTime) {
            viewModelScope.launch {
                // The copy changes only firstTime; the guard skips the write once it is false.
                insertSettingUseCase.execute(setting.value.copy(firstTime = false))
            }
        }
    }

    private fun checkForClosedRoute() {
        // Only the first selected route is checked; with none selected, no alert.
        val data = routes.value.find { it.selected }
        if (data != null && data.checkForClosedRoute()) {
            showClosedRouteAlert()
        }
    }

    private fun checkTimeSliderInPast() {
        // A locked slider is never reset.
        if (!lockTimeSlider.value) {
            viewModelScope.launch {
                // Flight start time is in seconds; shift by the DST offset and convert to millis
                val instant = DateTime(
                    (Global.getFlightStartTime(
                        daySliderValue = daySliderValue,
                        daySliderValue10min = daySliderValue10min,
                        is10MinuteTimeSlider = is10MinSlider.value
                    ) - Global.tzDst) * 1000L
                )

                // Emits true when the start is already past, e.g. 7200 s minus tzDst 3600 gives
                // 3600000 ms, long before now.
                resetTimeSlider.asMutable().emit(instant.isBeforeNow)
            }
        }
    }
}
