package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType

@HiltViewModel
class MapViewModel : BaseVm(), DialogViewModelDelegate {
    private var draggableMarker: Marker? = null
    private var isSpecificWayPoints = false
        private set
    private lateinit var userPreferences: StateFlow<UserPreferences>
    internal lateinit var drive7setting: StateFlow<Drive7Setting>
    private lateinit var saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase
    private lateinit var is10MinSlider: StateFlow<Boolean>
    private lateinit var is10MinSliderAction: SharedFlow<Boolean>
    private lateinit var stopWayPoints: SharedFlow<List<CustomWaypoint>>
    private var currentWaypointIndex: Int = 0
    fun showWayPointDialog(index: Int) {
        // The dialog opens only when currentWaypointIndex is -1 and no marker is being dragged;
        // otherwise the call does nothing.
        if (currentWaypointIndex == -1 && draggableMarker == null) {
            // An index outside stopWayPoints gives null here, so the convert button stays visible.
            val hideConvertToWayPointButton = stopWayPoints.getValue().getOrNull(index)?.waitTime == 0.0
            viewModelScope.launch {
                showDialog(
                    DialogConfig.StopEditDeleteDialogConfig(
                        editStopAction(index),
                        deleteStopAction(index),
                        convertStopAction(index),
                        hideConvertToWayPointButton,
                        true,
                        bookHotelAction(index)
                    )
                )
            }
        }
    }

    fun showWind(): Boolean {
        // If preferences are null, this check fails and wind is shown.
        if (userPreferences.value?.paidUser == false) {
            // The limit is strict: with freeWindCount 3, a searchCount of 3 still shows wind and 4
            // hides it. A missing count counts as 0.
            if ((userPreferences.value?.searchCount ?: 0) > drive7setting.value.freeWindCount) {
                return false
            }
        }
        return true
    }

    fun sliderChangeValue(refreshForceFully: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            daySlider.asMutable().emit(daySliderValue)
            onScrollDaySliderStop.asMutable().emit(Unit)
            // Unless a refresh is forced, specific-waypoint routes emit the slider value as the
            // header instead of recalculating it.
            if (isSpecificWayPoints() && !refreshForceFully) {
                headerCalculation.asMutable().emit(daySliderValue)
            } else
                calculateHeader()
            annotationManager.setSliderValue(daySliderValue)
            calculateHighResolution()
        }
    }


    fun switchDaySliderMode() {
        viewModelScope.launch {
            // The start time minus tzDst is in seconds, so it is multiplied by 1000 because
            // DateTime takes milliseconds.
            val date =
                DateTime(
                    (Global.getFlightStartTime(
                        daySliderValue,
                        daySliderValue10min,
                        is10MinSlider().value
                    ) -
                            Global.tzDst) * 1000L
                )
            // Leaving 10-minute mode keeps the current minute as the slider offset
            if (is10MinSlider().value) {
                // The offset is in seconds: minute 25 gives 1500.
                Global.daySliderOffSet = date.get(DateTimeFieldType.minuteOfHour()) * 60
                saveTimeSliderOffSetUseCase.execute(date.get(DateTimeFieldType.minuteOfHour()) * 60)
            } else {
                Global.daySliderOffSet = 0
                saveTimeSliderOffSetUseCase.execute(0)
            }
            // The offset branch reads the old mode, so the flip must happen afterwards. The state
            // flow and the action flow get the same new value.
            val isTenMinSlider = !is10MinSlider().value
            is10MinSlider().asMutable().emit(isTenMinSlider)
            is10MinSliderAction().asMutable().emit(isTenMinSlider)
        }

    }

}
