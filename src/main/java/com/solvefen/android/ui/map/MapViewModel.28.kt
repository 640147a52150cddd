package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.SummaryViewRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.place.model.RouteRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val highResolutionUseCase: SummeryViewListWithHighResolutionUseCase
) : BaseVm(), DialogViewModelDelegate {

    private var highResTotalPathMinutes: Int = 0
    private var index: Int = 0
    private lateinit var routeType: RouteType
    private lateinit var routeRequestType: RouteRequestType

    private var totalDist = 0L
    private var totalDur = 0L
    private var isReRouteCall = false
    private var updateRouteWithAPI = false
    var daySliderValue = 0.0
        private set
    var daySliderValue10min = 0.0
        private set
    private var delayExtraTime = 0
    private var updateWeatherJob: Job? = null

    private var endLocationIndividualMinutes: Double = 0.0
    private var endLocationIndividualMiles: Double = 0.0

    var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>>

    val is10MinSlider: StateFlow<Boolean>

    fun reRoute() {
        viewModelScope.launch {
            // With no current route there is nothing to re-route, so nothing is emitted and the
            // cancel option stays as it was.
            val routeData = currentRoute.value ?: return@launch
            showReRouteCancelOption.asMutable().emit(false)
            // The pair is cleared before the request is built, so the use case always receives an
            // empty currentSummaryViewPair here.
            summaryViewPair = listOf<SummaryView>() to listOf()
            val result = highResolutionUseCase.execute(
                SummaryViewRequest(
                    coordinates = currentRoute.value?.polyLinePoints ?: listOf(),
                    stationList = routeStations.value,
                    routeData,
                    listOf(),
                    stopWaypoints = stopWayPoints.value,
                    totalDist = totalDist,
                    totalDur = totalDur,
                    updateRouteWithAPIFlagForReRouteBtn = updateRouteWithAPI,
                    isCumulative = cumulative.value,
                    delayExtraTime = delayExtraTime,
                    daySliderValue = daySliderValue,
                    daySliderValue10min = daySliderValue10min,
                    timeTweakerValue = timeTweakerValue,
                    is10MinSlider = is10MinSlider.value,
                    endLocationIndividualMinutes = endLocationIndividualMinutes,
                    endLocationIndividualMiles = endLocationIndividualMiles,
                    mapPointsForHighway = highResTotalPathMinutes,
                    index = index,
                    setting = setting.value,
                    totalDurationInitial = currentRoute.value?.totalDur ?: 1,
                    totalDistanceInitial = currentRoute.value?.totalDist ?: 1,
                    currentTimeZoneId = currentTimeZoneId,
                    currentSummaryViewPair = summaryViewPair
                )
            )
            summaryViewResponse.asMutable().emit(result)
            summaryViewPair = result.summaryViewPair

            // Without direction data the new summary is still emitted, but no new route is
            // requested.
            val directionData = currentDirectionData.value ?: return@launch
            val startCity = directionData.directionRequest.startCity
            val endCity = directionData.directionRequest.endCity
            val stops = result.stopWaypoints
            // Stops are sorted by stopDateTime so the new route visits them in time order, not in
            // the order the use case returned them.
            val cities = stops.sortedBy { it.stopDateTime }.map { stop ->
                City(
                    country = stop.country, icao = stop.icao, lat = stop.lat, lng = stop.lng,
                    name = stop.name, pop = stop.pop.toIntOrNull() ?: 0, state = stop.state,
                    time = stop.time, isDuration = stop.isDuration, stopDateTime = stop.stopDateTime
                )
            }
            // Start, end, route type and request type are taken unchanged from the current
            // direction request; only the stops come from the re-route result.
            val routeRequest = RouteRequest(
                from = startCity,
                to = endCity,
                stops = cities,
                routeRequestType = directionData.directionRequest.routeRequestType,
                routeType = directionData.directionRequest.routeType
            )
            // isReRouteCall is set after reset() and before getRoute, so the route request runs
            // with it true.
            reset()
            isReRouteCall = true
            getRoute(routeRequest)
        }
    }

    /**
     * Only ROUTE requests are refreshed; any other route type, or no direction data, does nothing.
     */
    fun refreshStationsAndSummaryView() {
        viewModelScope.launch {
            val routeType = currentDirectionData.value?.directionRequest?.routeType
            if (routeType == RouteType.ROUTE) {
                calculateHeader()
                calculateHighResolution()
                refreshStationMarker.asMutable().emit(Unit)
            }
        }
    }

    fun resetTimeSliderTImeAndPositionIsInPast() {
        viewModelScope.launch {
            // A locked slider keeps its time and scroll position.
            if (lockTimeSlider.value) return@launch
            resetTimeSlider.asMutable().emit(true)
            scrollDaySlider.asMutable().emit(0)
        }
    }

    fun resetUpdateWeather() {
        viewModelScope.launch {
            // Any running weather update is cancelled before the status returns to INIT; this is a
            // no-op if no job was started.
            updateWeatherJob?.cancel()
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
        }
    }
}
