package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.station.AddWaitTimeRequestResponse
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.getStopOrWaypointTime
import com.solvefen.android.domain.util.getTotalWaitTime
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val addWaitingTimeToStationsUseCase: AddWaitingTimeToStationsUseCase,
    private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
) : BaseVm(), DialogViewModelDelegate {
    // region update MapCard views
    private var calculateHeaderJob: Job? = null
    fun calculateHeader() {
        // The job runs on the IO dispatcher and is kept in calculateHeaderJob; each call launches
        // a new one.
        calculateHeaderJob = viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "calculateHeader: S")
            // Slider value captured once at the start of the calculation
            val daySliderValue = daySliderValue
            // This local shadows the StateFlow of the same name, so the flow itself is reached
            // through this@MapViewModel below.
            val is10MinSlider = is10MinSlider.value
            startTime.asMutable().emit(
                when (currentDirectionData.value?.directionRequest?.routeType) {
                    // Only ROUTE derives the start from calculateStartTime; other route types, and
                    // missing direction data, use the current mode time.
                    RouteType.ROUTE -> calculateStartTime()
                    else -> getCurrentModeTime()
                }
            )
            // This is a copy of the current waypoints; when isSpecificWayPoints is false it passes
            // through unchanged.
            val tempStopPoints = stopWayPoints.value.toList()
                .let { temp ->
                    if (isSpecificWayPoints) {
                        setWayPointWaitTimeUseCase.execute(
                            UpdateWayPointRequest(
                                polyLinePoints = currentRoute.value?.polyLinePoints ?: emptyList(),
                                stations = routeStations.value,
                                wayPoints = stopWayPoints.value,
                                totalDist = totalDist,
                                totalDur = totalDur,
                                daySliderValue = this@MapViewModel.daySliderValue,
                                daySliderValue10min = daySliderValue10min,
                                timeTweakerValue = timeTweakerValue,
                                is10MinSlider = is10MinSlider,
                                gridDist = currentRoute.value?.totalDist ?: 1,
                                gridDur = currentRoute.value?.totalDur ?: 1,
                                delayExtraTime = delayExtraTime,
                                currentTimeZoneId = currentTimeZoneId,
                                summaryViewPair = summaryViewPair,
                                setting = setting.value,
                                day = day,
                            )
                        )
                    } else temp
                }.let { updatedWaypoints ->
                    // Update the stopWayPoints with the modified values
                    stopWayPoints.asMutable().emit(updatedWaypoints)
                    // Update draggableStopPoint to sync with the updated waypoints
                    if (draggableMarker != null || currentWaypointIndex != -1) {
                        // The draggable point is matched by lat, lng, icao and highResIndex
                        // together; if nothing matches, it keeps its previous value.
                        draggableStopPoint.value?.let { currentDraggable ->
                            // Find the matching waypoint in the updated list
                            val updatedWaypoint = updatedWaypoints.find { waypoint ->
                                waypoint.lat == currentDraggable.lat &&
                                    waypoint.lng == currentDraggable.lng &&
                                    waypoint.icao == currentDraggable.icao &&
                                    waypoint.highResIndex == currentDraggable.highResIndex
                            }
                            updatedWaypoint?.let {
                                draggableStopPoint.asMutable().emit(it)
                            }
                        }
                    }
                    // The same list feeds the station wait times and the end time below, so all
                    // three use one set of waypoints.
                    updatedWaypoints
                }

            // updated stations
            val result = addWaitingTimeToStationsUseCase.execute(
                AddWaitTimeRequestResponse(
                    stations = routeStations.value,
                    waypoints = tempStopPoints,
                    startLatLng = currentRoute.value?.polyLinePoints?.firstOrNull() ?: LatLng(0.0, 0.0),
                    endLatLng = currentRoute.value?.polyLinePoints?.lastOrNull() ?: LatLng(0.0, 0.0),
                    settings = setting.value,
                    sliderValue = daySliderValue * 60,
                    is10MinSlider = is10MinSlider
                )
            )
            // Stations are replaced only after the use case has added wait times for the waypoint
            // list above.
            routeStations.asMutable().emit(result.stations.toList())
            // Calculate endTime
            // Emit the calculated time
            endTime.asMutable().emit(
                getStopOrWaypointTime(
                    endTimeZoneDiff,
                    totalDurHighResolution.toInt() + tempStopPoints.getTotalWaitTime(),
                    0,
                    daySliderValue,
                    daySliderValue,
                    this@MapViewModel.is10MinSlider.value,
                    setting.value.dateFormat,
                    timeTweakerValue,
                )
            )
            // This fires after the updated stations are emitted, so the marker refresh sees the
            // new wait times.
            refreshStationMarker.asMutable().emit(Unit)
            Log.d(TAG, "calculateHeader: E")

            // Summary times are recalculated only when a marker exists and a waypoint index is
            // set.
            if (draggableMarker != null && currentWaypointIndex != -1) calculateSummaryViewTimes()
        }
    }

    fun calculateHighResolution() {
        // When the summary view is hidden, nothing is calculated.
        if (isVisibleSummaryView.value) calculateSummaryViewTimes()
    }

    private var totalDur: Long = 0
    private var totalDist: Long = 0
    private var totalDurHighResolution: Long = 0
    private var delayExtraTime: Int =0
    /**
     * These public fields are read inside calculateHeader on the IO dispatcher when it runs, not
     * when it was launched.
     */
    var daySliderValue: Double = 0.0
    var day: Int = 0
    var daySliderValue10min: Double = 0.0
    var isSpecificWayPoints: Boolean = false
    private var routeType: RouteType = RouteType.ROUTE
    var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>> = Pair(listOf(), listOf())
    // endregion
    val is10MinSlider: StateFlow<Boolean> = MapUtils.is10MinSlider

    private val isVisibleSummaryView: StateFlow<Boolean> = MapUtils.isVisibleSummaryView

    fun calculateStartDateTime(): DateTime {
        val flightStartTime = Global.getFlightStartTime(
            daySliderValue, daySliderValue10min, is10MinSlider.value
        )
        // tzDst is subtracted twice. For example, with startTimeZoneDiff 3600, flight start 36000
        // and tzDst 0, the result is 39600 seconds.
        val seconds = ((startTimeZoneDiff - Global.tzDst) + flightStartTime) - Global.tzDst
        // The value is seconds, and DateTime takes epoch milliseconds in the default zone, hence
        // the factor of 1000.
        return DateTime(seconds * 1000L)
    }
}
