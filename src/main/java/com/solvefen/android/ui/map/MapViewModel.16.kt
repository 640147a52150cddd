package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.AddToExistingRouteRequest
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.place.model.RouteRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val addToExistingRouteUseCase: AddToExistingRouteUseCase,
    private val networkStatusService: INetworkStatusService,
    private val saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase,
    val saveUpdateWeatherCallTimeUseCase: SaveUpdateWeatherCallTimeUseCase,
) : BaseVm(), DialogViewModelDelegate {
    /**
     * Job handles are kept so addToExisting can cancel them before starting a new route.
     */
    private var calculateHeaderJob: Job? = null
    var runUFL = false
    private var summaryViewJobs = listOf<Job>()
    private var refreshJob: Job? = null
    var updateWeatherJob: Job? = null
    var drive7Job: Job? = null
    private var verticalSliderJob: Job? = null
    private var radarImageShuffleJob: Job? = null
    private var findCityJob: Job? = null
    private var highResolutionJob: Job? = null
    var highResTotalPathMinutes = 0
    /**
     * last address user input on Add to existing flow
     */
    private var lastRouteRequest: RouteRequest? = null

    /**
     * Assigned only in addToExisting. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeRequestType: RouteRequestType
    private lateinit var routeType: RouteType

    //RUNNING ADD TO EXISTING and DRIVE 7 at same time so keep track of last and current routeStations
    val allRouteStation: MutableMap<Int, List<Station>> = mutableMapOf()

    /**
     * Exposed read-only. Writes go through asMutable().
     */
    val startPlace: StateFlow<City?> = MutableStateFlow(null)

    val endPlace: StateFlow<City?> = MutableStateFlow(null)

    val resetTimeSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val disableRadar: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Nothing is cleared while offline: the no-internet dialog is shown and the existing route and
     * all running jobs are left untouched.
     */
    fun addToExisting(routeRequest: RouteRequest) {
        viewModelScope.launch {
            //if user has to add to existing two or more time
            //we keep last then pass as old route
            if (networkStatusService.isNetworkAvailable.not()) {
                showNoInternetDialog()
                return@launch
            }

            // Every running job is cancelled and route state is emptied before the new request, so
            // no coroutine from the previous route can emit into the new one.
            annotationManager.reset()

            highResolutionJob?.cancel()
            summaryViewJobs.forEach { job ->
                job.cancel()
            }
            calculateHeaderJob?.cancel()
            radarImageShuffleJob?.cancel()
            drive7Job?.cancel()
            updateWeatherJob?.cancel()
            verticalSliderJob?.cancel()
            highResolutionJob?.cancel()
            findCityJob?.cancel()
            refreshJob?.cancel()
            calculateHeaderJob?.cancel()
            directionInstruction.asMutable().emit(null)
            summaryViewResponse.asMutable().emit(null)
            stopWayPoints.asMutable().emit(listOf())
            routeStations.asMutable().emit(listOf())
            allRouteStation.clear()
            cleanMap.asMutable().emit(Unit)

            //finding new address
            startPlace.asMutable().emit(routeRequest.startPlace)
            endPlace.asMutable().emit(routeRequest.endPlace)
            routeRequestType = routeRequest.routeRequestType
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
            routeType = routeRequest.routeType
            // Null only when the start or end place is missing. In that case no route is
            // requested.
            val directionRequest = startPlace.value?.let { startPlace1 ->
                endPlace.value?.let { endPlace1 ->
                    DirectionRequest(
                        priority = Random().nextInt(),
                        startLat = startPlace.value?.lat ?: "",
                        startLng = startPlace.value?.lng ?: "",
                        endLat = endPlace.value?.lat ?: "",
                        endLng = endPlace.value?.lng ?: "",
                        avoidTollRoads = routeRequest.avoidTolls,
                        avoidHighway = setting.value.avoidHighway,
                        isUpdate = false,
                        startAddress = startPlace.value?.address ?: "",
                        endAddress = endPlace.value?.address ?: "",
                        waypoints = routeRequest.waypoints,
                        routeRequestType = routeRequestType,
                        routeType = routeType,
                        createdAt = System.currentTimeMillis(),
                        start = startPlace1,
                        end = endPlace1,
                        originalStart = startPlace1,
                        distance = 0.0,
                        duration = 0.0,
                    )
                }
            }
            // Returns without calling the use case. Stations are re-sent to the weather flow only
            // if any exist.
            if (directionRequest == null) {
                if (routeStations.value.isNotEmpty())
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                return@launch
            }
            highResTotalPathMinutes = 0
            // The previous route data goes along as the old route, so several add-to-existing
            // calls in a row build on the last result.
            val addToExistingResponse = addToExistingRouteUseCase.execute(
                AddToExistingRouteRequest(
                    request = directionRequest,
                    oldRouteData = currentDirectionData.value,
                    oldRoute = currentDirectionData.value?.directionRequest,
                )
            ).getData()
            // Runs whether or not the use case returned data.
            openVehicleChangeFlow()
            // On failure the map state cleared above stays cleared. lastRouteRequest keeps the
            // previous request.
            if (addToExistingResponse == null) {
                routeFailError()
                if (routeStations.value.isNotEmpty())
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                return@launch
            }
            resetToDriveMode()
            // The time slider offset is reset in two places: the saved setting and
            // Global.daySliderOffSet.
            saveTimeSliderOffSetUseCase.execute(0)
            Global.daySliderOffSet = 0
            calculateHeader()

            // Totals are recomputed on the mutable copy before any route is emitted.
            val updatedRoute = addToExistingResponse.routes.toMutableList().apply {
                updatedRouteTotalDistDur()
            }
            // On an empty result, the drive-mode and slider resets above have already happened.
            if (updatedRoute.isEmpty()) return@launch
            val newRoute = updatedRoute.last()
            setNewRoute(true)
            annotationManager.reset()
            annotationManager.setNewRoute(true)
            summaryViewResponse.asMutable().emit(null)
            updateWeatherJob?.cancel()
            saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
            setToWeatherMode()
            resetTimeSlider()
            // Only stored once a non-empty route came back.
            lastRouteRequest = routeRequest
            delay(200)
            runUFL = false
            // only the last route gets the flag set
            for (it in updatedRoute.indices) {
                // Exactly one route ends up selected, the last one. For example, with 3 routes,
                // indices 0 and 1 get false and index 2 gets true.
                updatedRoute[it] = updatedRoute[it].copy(isSelected = it == updatedRoute.size - 1)
            }
            routes.asMutable().emit(updatedRoute)
            currentDirectionData.asMutable().emit(addToExistingResponse)
            changeDriveModeAndFirstTimeFlag(updatedRoute.last())
            stopWayPoints.asMutable().emit(newRoute.customWayPoints ?: emptyList())
            setCurrentRoute()
            disableRadar()
        }
    }

}
