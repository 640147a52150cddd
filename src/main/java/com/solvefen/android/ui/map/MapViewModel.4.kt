package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.log.LogStateRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.model.station.AddWaitTimeRequestResponse
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase
import com.solvefen.android.domain.usecase.user.LogStateUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase
import com.solvefen.android.domain.util.getStopOrWaypointTime
import com.solvefen.android.domain.util.getTotalWaitTime
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// This part of MapViewModel recalculates the stop and waypoint wait times and their end time,
// sends a log state request, and switches the drive mode and cumulative flag.
// Used here, declared in other parts of the class:
// private fun calculateStartTime(): String
// fun calculateSummaryViewTimes(Boolean) with a default argument
// private fun getCurrentModeTime(): String
// private fun getEndTimeZoneDiff(): Int
// fun getCurrentTimeZoneId(): String
// fun getTimeTweakerValue(): Double
@HiltViewModel
class MapViewModel @Inject constructor(private val insertSettingUseCase: InsertSettingUseCase,
                                       private val addWaitingTimeToStationsUseCase: AddWaitingTimeToStationsUseCase,
                                       private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
                                       private val logStateUseCase: LogStateUseCase,
                                       private val currentDirectionData: StateFlow<DirectionData?>,
                                       private val currentRoute: StateFlow<RouteData?>,
                                       private val setting: StateFlow<Setting>,
                                       private val startPlace: StateFlow<City?>,
                                       private val routeStations: StateFlow<List<Station>>,
                                       private val refreshStationMarker: SharedFlow<Unit?>,
                                       private val is10MinSlider: StateFlow<Boolean>,
                                       private val startTime: StateFlow<String?>,
                                       private val endTime: StateFlow<String?>,
                                       private val stopWayPoints: SharedFlow<List<CustomWaypoint>>) : BaseVm(), DialogViewModelDelegate {
    var totalDur: Long = -1
    private var totalDurHighResolution: Long = -1
    var totalDist: Long = -1
    private var daySliderValue = 10.0
    private var daySliderValue10min = 10.0

    private var currentWaypointIndex = 0
    var delayExtraTime = 0
    private var day: Int = 0
    private var draggableMarker: Marker? = null
    private lateinit var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>>
    private lateinit var routeType: RouteType
    private lateinit var cumulative: StateFlow<Boolean>



    private suspend fun calculateWaitTimeBeforeAddOrEdit() {
        // The day slider value is read once here, so the station step and the end time below use
        // the same value even if the slider changes while this suspends.
        val isSmallDayWaitTime = daySliderValue

        val is10MinSlider = is10MinSlider.value

        val directionData = currentDirectionData.value
        // Only the ROUTE type takes the calculated start time. Any other type, or missing
        // direction data, takes the current mode time.
        if (directionData?.directionRequest?.routeType == RouteType.ROUTE) {
            startTime.asMutable().emit(calculateStartTime())
        } else {
            startTime.asMutable().emit(getCurrentModeTime())
        }
        var updatedStations = stopWayPoints.value.toList()
        // Wait times are recalculated only when some waypoint has isDuration exactly false. A null
        // or true flag does not count, and without such a waypoint the list below stays a plain
        // copy of the current waypoints.
        if (stopWayPoints.value.any { it.isDuration == false }) {
            /**Stop and Location based Weather**/
            updatedStations = setWayPointWaitTimeUseCase.execute(UpdateWayPointRequest(polyLinePoints = currentRoute.value?.polyLinePoints
                    ?: emptyList(),
                    stations = routeStations.value,
                    waitPoints = stopWayPoints.value,
                    totalDistance = totalDist,
                    totalDuration = totalDur,
                    daySliderValue = daySliderValue,
                    daySliderValue10min = daySliderValue10min,
                    tweakerValue = getTimeTweakerValue(),
                    is10MinSlider = is10MinSlider,
                    totalDistanceHighResolution = currentRoute.value?.totalDist
                            ?: 1,
                    totalDurationHighResolution = currentRoute.value?.totalDur
                            ?: 1,
                    delayExtraTime = delayExtraTime,
                    timeZoneID = getCurrentTimeZoneId(),
                    setting = setting.value,
                    day = day,
                    stopsAndWeatherStations = summaryViewPair))
            // The updated waypoints are published first, and the local list, not the flow, feeds
            // the station step and the end time. Station wait times are therefore based on the
            // recalculated waypoints.
            stopWayPoints.asMutable().emit(updatedStations)
            /**Stop and Location based Weather**/


            /**Route based Weather**/
            val stations = addWaitingTimeToStationsUseCase.execute(AddWaitTimeRequestResponse(stations = routeStations.value,
                    waitPoints = updatedStations,
                    startLocation = currentRoute.value?.polyLinePoints?.firstOrNull()
                            ?: LatLng(0.0, 0.0),
                    endLocation = currentRoute.value?.polyLinePoints?.lastOrNull()
                            ?: LatLng(0.0, 0.0),
                    setting = setting.value,
                    totalTime = (isSmallDayWaitTime * 60),
                    is10MinSlider = is10MinSlider))
            // The station step receives the day slider value as minutes, for example 10.0 times 60
            // gives 600.0.
            routeStations.asMutable().emit(stations.stations.toList())
            /**Route based Weather**/
        }
        /**Calculating end time**/
        endTime.asMutable().emit(
                (getStopOrWaypointTime(getEndTimeZoneDiff(), totalDurHighResolution.toInt() + getTotalWaitTime(updatedStations), 0,
                        isSmallDayWaitTime, isSmallDayWaitTime, this.is10MinSlider.value, setting.value.dateFormat, getTimeTweakerValue())))

        /**Refreshing Station Markers**/
        refreshStationMarker.asMutable().emit(Unit)
        // The end time is the high resolution duration plus the summed waypoint wait times, so it
        // must follow the waypoint update above.
        Log.d(TAG, "calculateWaitTimeBeforeAddOrEdit: onChangeWaypointType finish ")
        /**Calculating Summary View Time while changing dragOrClickedPosition when pin is dragged **/
        if (draggableMarker != null && currentWaypointIndex != -1) {
            // Summary times are recalculated only while a marker is being dragged and a waypoint
            // index is set.
            calculateSummaryViewTimes()
        }
        /**Calculating Summary View Time while changing dragOrClickedPosition when pin is dragged **/
    }


    internal fun callLogBookHotelApi(logStateRequest: LogStateRequest) {
        // This call is not awaited. It runs on the IO dispatcher within the view model scope, and
        // its result is discarded.
        viewModelScope.launch(Dispatchers.IO) { logStateUseCase.execute(logStateRequest) }
    }

    /**
     * The country code is upper-cased with Locale.ROOT, so the comparison does not depend on the
     * device language.
     */
    private suspend fun changeDriveModeAndFirstTimeFlag(routeData: RouteData) {
        /**limit in miles: 10 for UK starting places, 25 elsewhere**/
        val limitMile = if (startPlace.value?.countryCode?.toUpperCase(Locale.ROOT)
                        ?: "" != SettingCountry.UK.value) {
            // Both the UK and UK_GB values give 10 miles, and every other code gives 25.
            if (startPlace.value?.countryCode?.toUpperCase(Locale.ROOT) == SettingCountry.UK_GB.value) 10.0 else 25.0
        } else {
            10.0
        }

        /**above the limit the drive mode becomes DRIVE with cumulative on, otherwise CURRENT with cumulative off**/
            if (metersToMiles(routeData.totalDist) > limitMile) {
            // Both branches clear isFirstTime and save the setting before the cumulative flag is
            // emitted.
            insertSettingUseCase.execute(setting.value.copy(driveMode = SettingMode.DRIVE, isFirstTime = false))
            cumulative.asMutable().emit(true)
        } else {
            insertSettingUseCase.execute(setting.value.copy(driveMode = SettingMode.CURRENT, isFirstTime = false))
            cumulative.asMutable().emit(false)
        }
    }

}
