package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase
import com.solvefen.android.domain.util.populateSummaryViewListHighResData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
    val logs: Logs
) : BaseVm(), DialogViewModelDelegate {

    internal var totalDur = 1L
    internal var totalDist = 1L
    var day = 0
    internal var delayExtraTime = 0
    private var currentWaypointIndex = -1
    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)
    lateinit var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>>

    private val verticalSummaryList: StateFlow<List<SummaryView>> = MutableStateFlow(emptyList())
    private var verticalSliderJob: Job? = null

    fun syncVerticalSlider() {
        // A negative index means no waypoint is selected, so there is nothing to update.
        if (currentWaypointIndex < 0) return
        verticalSliderJob?.cancel()
        val currentWayIndex = currentWaypointIndex

        verticalSliderJob?.cancel()
        verticalSliderJob = viewModelScope.launch(Dispatchers.IO) {
            val extraTotalDuration = delayExtraTime //in seconds
            val extraTotalDurationInMinutes = ((extraTotalDuration) / 60)

            // The high-res summary list is built only on the first call and reused afterwards,
            // sorted by distance.
            if (verticalSummaryList.value.isEmpty()) {
                verticalSummaryList.asMutable().emit(
                    populateSummaryViewListHighResData(
                        defaultSpeed,
                        currentRoute.value?.polyLinePoints ?: emptyList(),
                        stopWayPoints.value,
                        routeStations.value,
                        setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        logs,
                        currentTimeZoneId,
                        summaryViewPair
                    ).first.sortedBy { it.distance }
                )
            }

            var preData = 0.0
            if (verticalSummaryList.value.size > currentWayIndex) {
                for (i in 0 until currentWayIndex) {
                    preData += (verticalSummaryList.value.getOrNull(i)?.stpPtWaitTime ?: 0.0)
                }
            }

            val waypoint = stopWayPoints.value.getOrNull(currentWayIndex)
            // The slider position is in minutes, and ×60 stores it in seconds.
            waypoint?.waitTime = verticalSliderPosition.value * 60.0 //in seecond
            waypoint?.time = secondToHHmm(verticalSliderPosition.value * 60.0) //in seecond

            var list = stopWayPoints.value.toMutableList()
            waypoint?.run {
                if (list.size > currentWayIndex) {
                    list[currentWayIndex] = this
                }
            }

            // The use case recomputes the list only when some waypoint is not duration-based.
            // Otherwise the locally edited list is emitted unchanged.
            if (stopWayPoints.value.any { !it.isDuration }) {
                list = setWayPointWaitTimeUseCase.execute(
                    UpdateWayPointRequest(
                        points = currentRoute.value?.polyLinePoints ?: emptyList(),
                        stations = routeStations.value,
                        waypoints = list,
                        totalDist = totalDist,
                        totalDur = totalDur,
                        daySliderValue = daySliderValue.toInt().toDouble(),
                        daySliderValue10min = daySliderValue10min.toInt().toDouble(),
                        is10MinSlider = is10MinSlider.value,
                        timeTweakerValue = timeTweakerValue,
                        rawTotalDuration = currentRoute.value?.totalDur ?: 1,
                        rawTotalDistance = currentRoute.value?.totalDist ?: 1,
                        delayExtraTimeInSecond = delayExtraTime,
                        setting = setting.value,
                        day = day,
                        timeZoneId = currentTimeZoneId,
                        summaryViewPair = summaryViewPair
                    )
                ).toMutableList()
            }
            stopWayPoints.asMutable().emit(list)
            // A copy is emitted, so the draggable stop does not share its instance with the list.
            waypoint?.let { draggableStopPoint.asMutable().emit(it.copy()) }
            addStopTimeToStations()
            calculateHeader()
            calculateSummaryViewTimes()
        }
    }


    fun syncVerticalSliderSpecificTime(pos: Int) {
        if (currentWaypointIndex < 0) return
        // Only the most recent slider change keeps running; any earlier job is cancelled before it
        // emits.
        verticalSliderJob?.cancel()
        // The index is read once here, so the job keeps working on the waypoint picked at call
        // time even if the selection changes later.
        val currentWayIndex = currentWaypointIndex

        verticalSliderJob = viewModelScope.launch(Dispatchers.IO) {
            val extraTotalDuration = delayExtraTime //in second
            val extraTotalDurationInMinutes = ((extraTotalDuration) / 60)

            if (verticalSummaryList.value.isEmpty()) {
                verticalSummaryList.asMutable().emit(
                    populateSummaryViewListHighResData(
                        defaultSpeed,
                        currentRoute.value?.polyLinePoints ?: emptyList(),
                        stopWayPoints.value,
                        routeStations.value,
                        setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        logs,
                        currentTimeZoneId,
                        summaryViewPair
                    ).first.sortedBy { it.distance }
                )
            }

            var preData = 0.0
            if (verticalSummaryList.value.size > currentWayIndex) {
                for (i in 0 until currentWayIndex) {
                    preData += (verticalSummaryList.value.getOrNull(i)?.stpPtWaitTime ?: 0.0)
                }
            }

            val waypoint = stopWayPoints.value.getOrNull(currentWayIndex)
            val manualWateTime =
                verticalSliderPositionSpecificTime.value * 60.0 //In second , verticalSliderPositionSpecificTime &  verticalSliderPosition in minute
            // toLong() drops the fractional seconds before the ×1000. Example: a 30-minute slider
            // gives 1800 s; minus 600 that is 1200, or 1,200,000 ms.
            val durationValue = (manualWateTime - waitTime).toLong() * 1000L
            // the new stop time is rounded up to the next 5-minute mark
            if (waypoint?.isValid == false) {
                // A waypoint with isValid false is timed from durationLeaveDateTime; if that is
                // null the base is 0 ms.
                val modTime =
                    (waypoint.durationLeaveDateTime?.plus(durationValue) ?: 0L) % (5 * 60 * 1000)
                waypoint.stopDateTime =
                    (waypoint.durationLeaveDateTime?.plus(durationValue) ?: 0L).let {
                        if (modTime > 0) {
                            it.plus((5 * 60 * 1000) - modTime)
                        } else {
                            it
                        }
                    }
            } else {
                // Rounds up to the next 5-minute mark (300,000 ms). Example: a sum of 1,020,000 ms
                // (17 min) gives modTime 120,000, so 180,000 is added for 1,200,000 (20 min). An
                // exact multiple gives modTime 0 and is kept. Kotlin's % keeps the sign, so a
                // negative sum is never rounded.
                val modTime = (stopTime.plus(durationValue)) % (5 * 60 * 1000)
                waypoint?.stopDateTime = (stopTime.plus(durationValue)).let {
                    if (modTime > 0) {

                        it.plus((5 * 60 * 1000) - modTime)
                    } else {
                        it
                    }
                }
            }
            // Once set, later calls for this waypoint take the stopTime branch instead of
            // durationLeaveDateTime.
            waypoint?.isValid = true

            val list = stopWayPoints.value.toMutableList()
            waypoint?.run {
                if (list.size > currentWayIndex) {
                    list[currentWayIndex] = this
                }
            }

            stopWayPoints.asMutable().emit(list)
            waypoint?.let { draggableStopPoint.asMutable().emit(it.copy()) }
            calculateSummaryViewTimes()
            calculateHeader()
            addStopTimeToStations()
        }
    }

}
