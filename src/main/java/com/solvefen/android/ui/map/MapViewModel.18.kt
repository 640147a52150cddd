package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.SummaryViewRequest
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.map.model.VerticalSliderResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds map route state and recalculates summary-view times whenever route inputs change.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val highResolutionUseCase: SummeryViewListWithHighResolutionUseCase,
    private val getClearOnCloseUseCase: GetClearOnCloseUseCase,
    private val logs: Logs
) : BaseVm(), DialogViewModelDelegate {

    // ----------------------------------------------------------------------------------------------------------------
    // INTERNAL PROPERTY_
    // ----------------------------------------------------------------------------------------------------------------

    var daySliderValue = 0.0
    val is10MinSlider: StateFlow<Boolean>

    private var index = 0
    private var updateRouteWithAPI = false
    private val oldStopPoints = mutableListOf<CustomWaypoint>()
    private var totalDur: Long = 0
    private var totalDist: Long = 0
    private var endLocationIndividualMinutes: Double = 0.0
    private var endLocationIndividualMiles: Double = 0.0
    private var delayExtraTime = 0
    var waitTime = 0.0

    private var highResTotalPathMinutes = 0
    private var totalPathMinusFromHighResolution: Int? = null

    private var summaryViewJobs = mutableListOf<Job>()

    fun calculateSummaryViewTimes(useNewData: Boolean) {

        //limiting the number of pending jobs
        try {
            // Caps tracked jobs: with more than five, the oldest is cancelled and dropped, so a
            // burst of calls does not pile up stale calculations.
            if (summaryViewJobs.size > 5) {
                summaryViewJobs.getOrNull(0)?.cancel()
                summaryViewJobs.removeAt(0)
            }
            //keeping only active jobs
            summaryViewJobs = summaryViewJobs.filter { it.isActive }.toMutableList()
        } catch (e: Exception) {
            logs.logException(Exception("calculateSummaryViewTimes $e"))
        }

        // Runs on the IO dispatcher. The job is added to summaryViewJobs only after launch
        // returns, so a later call can cancel it.
        val getSummaryViewTimesJob = viewModelScope.launch(Dispatchers.IO) {

            val currentRoute = currentRoute.value ?: return@launch
            with(
                SummaryViewRequest(
                    polyLines = this@MapViewModel.currentRoute.value?.polyLinePoints ?: emptyList(),
                    stations = routeStations.value,
                    previousRoute = currentRoute,
                    oldStopPoints = emptyList(),
                    stopPoints = stopWayPoints.getValue(),
                    totalDist = totalDist,
                    totalDur = totalDur,
                    //we need previous state of reroute
                    updateRouteWithAPI = updateRouteWithAPI,
                    cumulative = cumulative.value,
                    delayExtraTime = delayExtraTime,
                    daySliderValue = daySliderValue,
                    daySliderTime = daySliderValue,
                    timeTweakerValue = timeTweakerValue,
                    is10MinSlider = is10MinSlider.value,
                    endLocationIndividualMoving = endLocationIndividualMinutes,
                    endLocationIndividualMiles = endLocationIndividualMiles,
                    highResoltionTimesAddedtoTotalDuration = highResTotalPathMinutes,
                    tappedInitialHigherResolutionIndex = index,
                    settings = setting.value,
                    currentRouteDist = this@MapViewModel.currentRoute.value?.totalDist ?: 1,
                    currentRouteDur = this@MapViewModel.currentRoute.value?.totalDur ?: 1,
                    gmtTimeZone = currentTimeZoneId,
                    previousSummaryViewList = if (useNewData) emptyList<SummaryView>() to emptyList<CustomWaypoint>() else summaryViewPair
                )
            ) {
                // With useNewData the use case gets an empty pair in place of the cached
                // summaryViewPair, so the list is rebuilt instead of reused.
                val response = highResolutionUseCase.execute(this)
                //caching summaryview response, for future use
                summaryViewPair = response.summaryViewPair

                summaryViewResponse.asMutable().emit(response)
                stopWayPoints.asMutable().emit(response.stopWaypoints)
                highResTotalPathMinutes = response.highResTotalPathMinutes
                endLocationIndividualMiles = response.endLocationIndividualMiles
                endLocationIndividualMinutes = response.endLocationIndividualMinutes

                // whenever higher details from summary view is calculated, we override totalPathMinusFromHighResolution
                if (response.highResTotalPathMinutes != 0) {
                    totalPathMinusFromHighResolution = response.highResTotalPathMinutes
                }

                // Called only after the response fields above are stored.
                updatedRouteTotalDistDur()

                // If user has selected a stop, update the vertical slider with that stop's wait and leave times
                if ((draggableMarker != null || currentWaypointIndex != -1)) {
                    for (i in response.summaryViewList) {
                        // The selected stop is matched by exact latitude and longitude equality.
                        // An empty leaveTime falls back to waitTime.
                        if (i.latLng.latitude == draggableStopPoint.value?.latLng?.latitude &&
                            i.latLng.longitude == draggableStopPoint.value?.latLng?.longitude
                        ) {
                            verticalSliderResponse.asMutable().emit(
                                VerticalSliderResponse(
                                    i.waitTime, i.leaveTime.ifEmpty { i.waitTime })
                            )
                        }
                    }
                }

            }
        }
        summaryViewJobs.add(getSummaryViewTimesJob)
    }

    /**
     * Function used when user presses cancel on reroute popup, restores the previous stop points
     */
    fun cancelReRoute() {
        viewModelScope.launch {
            // -1 marks no selected waypoint; calculateSummaryViewTimes checks for it.
            currentWaypointIndex = -1
            stopWayPoints.asMutable().also {
                // toList() emits a copy, so the clear() after the delay does not empty the list
                // already emitted.
                it.emit(oldStopPoints.toList())
            }
            delay(1000)
            oldStopPoints.clear()
            showReRouteCancelOption.asMutable().emit(false)
            addStopTimeToStations()
            calculateHeader()
            calculateHighResolution()
        }
    }

    fun changeCumulative(b: Boolean) {
        viewModelScope.launch {
            cumulative.asMutable().emit(b)
        }
    }

    fun checkForClearOnClose() {
        viewModelScope.launch {
            // The search screen opens only when the use case returns true.
            if (getClearOnCloseUseCase.execute(Unit)) {
                openSearchScreen.asMutable().emit(Unit)
            }
        }
    }
}
