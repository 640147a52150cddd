package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import com.solvefen.android.ui.map.model.VerticalSliderResponse
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
) : BaseVm(), DialogViewModelDelegate {

    private val setting: StateFlow<Setting> = getSettingUseCase.execute().stateInDefault(viewModelScope)

    /**
     * These are exposed as read-only flows, and this class writes to them through asMutable().
     */
    val lockTimeSlider: StateFlow<Boolean> = MutableStateFlow(false)
    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

    private val verticalSummaryList: StateFlow<List<SummaryView>> = MutableStateFlow(emptyList())
    private val showWaypointVerticalSlider: SharedFlow<Boolean> = MutableSharedFlow()
    val resetTimeSlider: SharedFlow<Boolean> = MutableSharedFlow()
    /**
     * -1 means no waypoint is selected. reset() restores this value.
     */
    private var currentWaypointIndex = -1
    private var wayPointMarkers: List<Marker> = emptyList()
    private val verticalSliderResponse: StateFlow<VerticalSliderResponse> =
        MutableStateFlow(VerticalSliderResponse())
    private var draggableMarker: Marker? = null


    private suspend fun reset() {
        showWaypointVerticalSlider.asMutable().emit(false)
        verticalSummaryList.asMutable().emit(emptyList())
        currentWaypointIndex = -1
        wayPointMarkers = mutableListOf()
        verticalSliderResponse.asMutable().emit(VerticalSliderResponse())
        draggableMarker = null
    }

    // resetSliderForceFully : scrolls the day slider back to the first position when the start time is already past
    internal fun resetSliderForceFully() {
        //check is not lockTimeSlider. if lock so scroll stay at current position.
        if (lockTimeSlider.value.not()) {
            viewModelScope.launch {

                val flightStartTime =
                    Global.getFlightStartTime(daySliderValue, daySliderValue10min, is10MinSlider.value)

                val dTime =
                    DateTime((flightStartTime - Global.tzDst).times(1000L))

                // The slider only jumps to the first position when the start is already past, but
                // resetTimeSlider is emitted in either case.
                if (dTime.isBeforeNow) {
                    //if dataTime is before now scroll slider to first position
                    scrollDaySlider.asMutable().emit(0)
                }

                //update dayslider UI
                resetTimeSlider.asMutable().emit(true)
            }
        }
    }

    //update dayslider UI
    private fun resetTimeSlider() {
        viewModelScope.launch {
            //check is not lockTimeSlider. if lock so scroll stay at current position.
            if (lockTimeSlider.value.not()) {
                //users who have not paid are scrolled back to the first position
                if (day > 1 && userPreferences.value?.paidUser == false) {
                    scrollToCurrentTime(0)
                }

                checkTimeSliderInPast()
            }
        }
    }

    //switches a setting in CURRENT mode to DRIVE mode
    private suspend fun resetToDriveMode() {
        val setting = setting.value
        // Only CURRENT mode is switched, and every other mode is left unchanged. The copy keeps
        // all other fields of the current snapshot.
        if (setting.mode == SettingMode.CURRENT) {
            insertSettingUseCase.execute(setting.copy(mode = SettingMode.DRIVE))
        }
    }

    private fun routeFailError() {
        viewModelScope.launch {
            // The loading indicator is hidden before the alert is shown. Both buttons only close
            // the dialog.
            showLoading.asMutable().emit(false)
            showDialog(
                DialogConfig.AlertDialogConfig(
                    R.string.alert_title,
                    R.string.alert_no_route_found,
                    null,
                    null,
                    onPositiveBtnClick = {},
                    onNegativeBtnClick = {}
                )
            )
        }
    }

    private fun scrollToCurrentTime(x: Int) {
        viewModelScope.launch {
            scrollDaySlider.asMutable().emit(x)
        }
    }

    // formats a number of seconds as HH:mm
    private fun secondToHHmm(waitTime: Double): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.minimumIntegerDigits = 2

        // Hours are not wrapped at 24 and leftover seconds are dropped: 5430.0 gives 1 h and 30
        // min, so "01:30", and 90000.0 gives "25:00". The default-locale format pads to two digits
        // and may add grouping separators at 1000 hours or more.
        return numberFormat.format((waitTime / 3600).toInt()) +
            ":" +
            numberFormat.format(((waitTime % 3600) / 60).toInt())
    }
}
