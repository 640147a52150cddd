package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.timezone.WayPointMode
import com.solvefen.android.domain.usecase.setting.GetWayPointModeUseCase
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.getHighResolutionIndex
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
    private val getWayPointModeUseCase: GetWayPointModeUseCase,
    private val getLastTimePreferenceUseCase: GetLastTimePreferenceUseCase
) : BaseVm(), DialogViewModelDelegate {

    internal var delayExtraTime = 0
    internal var totalDist = 0L
    internal var totalDur = 0L
    var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>> = Pair(listOf(), listOf())

    var day: Int = 0

    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)
    fun setupAddStopPoint(latLng: LatLng) {
        // Runs on the IO dispatcher, so preference reads and the offline city lookup stay off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val wayPointMode = getWayPointModeUseCase.execute(Unit)

            var waypointList = stopWayPoints.value.toMutableList()
            val findCity = findCityWithoutInternet(latLng)
            when (wayPointMode) {
                WayPointMode.DURATION -> {
                    val hhmm = getLastTimePreferenceUseCase.execute(true).let {
                        // A stored value of 0 means no preference yet, so the duration defaults to
                        // four hours.
                        if (it == 0L)
                            "04:00" else DateTimeUtil.convertToHHMM(it.toInt())
                    }

                    // Split "HH:MM" into seconds, for example "04:30" gives 4*3600 + 30*60 =
                    // 16200.0; a part that fails to parse counts as 0.
                    val hour = hhmm.split(":").first().toDoubleOrNull() ?: 0.0
                    val hhToSec = hour.times(60 * 60)
                    val mm = hhmm.split(":").last().toDoubleOrNull() ?: 0.0
                    val mmToSec = mm.times(60)
                    val totalSec: Double = hhToSec + mmToSec

                    waypointList.add(
                        CustomWaypoint(
                            name = findCity?.name ?: "",
                            dur = totalSec,
                            lat = latLng.latitude.toString(),
                            lng = latLng.longitude.toString(),
                            state = findCity?.state ?: "",
                            cont = findCity?.country ?: "",
                            icao = findCity?.icao?.toIntOrNull()
                                ?: 0,
                            tzDst = findCity?.tzDst ?: 0,
                            formattedDur = hhmm,
                            isOutsideTime = true,
                            isDuration = true
                        )
                    )
                }

                else -> {
                    // A fixed-time stop defaults to day + 1 days from now, at the hour and minute
                    // of the last time preference.
                    val dateTimeNow = DateTimeUtil.copyHourAndMinutes(
                        DateTime.now().plusDays(day + 1),
                        DateTimeUtil.toDateTime(getLastTimePreferenceUseCase.execute(false))
                    )
                    waypointList.add(
                        CustomWaypoint(
                            name = findCity?.name ?: "",
                            dur = 0.0,
                            lat = latLng.latitude.toString(),
                            lng = latLng.longitude.toString(),
                            state = findCity?.state ?: "",
                            cont = findCity?.country ?: "",
                            icao = findCity?.icao?.toIntOrNull() ?: 0,
                            tzDst = findCity?.tzDst ?: 0,
                            stopDateTime = dateTimeNow.millis,
                            isOutsideTime = true,
                            isDuration = false,
                            formattedDur = "00:00"
                        )
                    )
                    // Position of the new stop on the high-resolution route, used to order stops.
                    val index = getHighResolutionIndex(
                        waypointList.last().latLng,
                        routeStations.value, currentRoute.value?.polyLinePoints ?: listOf()
                    )
                    waypointList.last().highResIndex = index
                    // Find the stop that comes right before the new one along the route
                    val sorted = waypointList.toMutableSet().sortedBy { it.highResIndex }
                    // Ends as the sorted position just before the new stop; if the new stop sorts
                    // first this is -1, and getOrNull then yields null.
                    var index1 = 0
                    sorted.forEachIndexed { i, w ->
                        if (w.highResIndex == index)
                            index1 = i - 1
                    }
                    // After a fixed-time stop, the new stop moves to one day after it at the
                    // preferred hour and minute; after a duration stop, the default above stays.
                    sorted.getOrNull(index1)?.let {
                        if (!it.isDuration) {
                            val stopDateTime =
                                DateTime(it.stopDateTime).plusDays(1)
                            waypointList[waypointList.size - 1].stopDateTime = DateTimeUtil.copyHourAndMinutes(
                                stopDateTime,
                                DateTimeUtil.toDateTime(getLastTimePreferenceUseCase.execute(false))
                            ).millis
                        }
                    }

                }
            }
            // Points at the stop just appended.
            currentWaypointIndex = (waypointList.size - 1)
            // Tests the list as it was before this add, so wait times are recalculated only when a
            // fixed-time stop already existed.
            if (stopWayPoints.value.any { !it.isDuration }) {
                waypointList = setWayPointWaitTimeUseCase.execute(
                    UpdateWayPointRequest(
                        polyLinePoints = currentRoute.value?.polyLinePoints
                            ?: listOf(),
                        stations = routeStations.value,
                        stopWayPoints = waypointList,
                        totalDist,
                        totalDur,
                        hoursSinceStart = daySliderValue.toInt().toDouble(),
                        minutesSinceStart = daySliderValue10min.toInt().toDouble(),
                        is10MinSlider = is10MinSlider.value,
                        timeTweakerValue = timeTweakerValue,
                        totalDist = currentRoute.value?.totalDist ?: 1,
                        totalDur = currentRoute.value?.totalDur ?: 1,
                        delayExtraTime = delayExtraTime,
                        zoneId = currentTimeZoneId,
                        setting = setting.value,
                        day = day,
                        summaryViewPair = summaryViewPair
                    )
                ).toMutableList()

            }

            // Stops are published before the draggable stop and header are updated.
            stopWayPoints.asMutable().emit(waypointList)
            val waypoint = waypointList.lastOrNull()
            // The draggable stop is a copy marked outside time, so the emitted list keeps its own
            // instance.
            val currentWayPoint = waypoint?.copy(
                isOutsideTime = true
            )
            draggableStopPoint.asMutable().emit(currentWayPoint)
            calculateHeader()
            // The slider opens half a second after the header is recalculated.
            delay(500)
            // Duration stops get the duration slider; all other modes get the specific-time
            // slider.
            if (wayPointMode == WayPointMode.DURATION) {
                showWaypointVerticalSlider.asMutable().emit(true)
            } else {
                showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
            }
            // Child coroutine, so the details lookup runs alongside the rest without holding up
            // this block.
            launch {
                addStopPointDetails(latLng)
            }
        }
    }

    fun showInfoDialog() {
        viewModelScope.launch {
            showDialog(DialogConfig.InfoDialogConfig())
        }
    }
}
