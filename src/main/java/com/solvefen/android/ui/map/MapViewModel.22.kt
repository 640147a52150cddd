package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.CountryCodeConvertUtils
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.place.model.RouteRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Drives the map screen: requests a route or an area, resets the previous route's state, and loads
 * station weather for the result.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val getRouteUseCase: GetRouteUseCase,
    private val getDriveAreaWeatherUseCase: GetDriveAreaWeatherUseCase,
    private val networkStatusService: INetworkStatusService,
    private val saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase,
    internal val isWeatherUpdateRequired: IsWeatherUpdateRequired,
    internal val saveUpdateWeatherCallTimeUseCase: SaveUpdateWeatherCallTimeUseCase,
    internal val countryCodeConvertUtils: CountryCodeConvertUtils,
) : BaseVm(), DialogViewModelDelegate {

    private lateinit var startPlace: StateFlow<City>
    private lateinit var endPlace: StateFlow<City>
    private var isReRouteCall = false
    private lateinit var summaryViewJobs: List<Job>
    private lateinit var routeRequestType: RouteRequestType
    private lateinit var routeType: RouteType

    private var lastRouteRequest: RouteRequest? = null
    internal val allRouteStation: MutableMap<Int, List<Station>> = mutableMapOf()
    private var radarImageShuffleJob: Job? = null
    private var drive7Job: Job? = null
    internal var updateWeatherJob: Job? = null
    private var verticalSliderJob: Job? = null
    private var highResolutionJob: Job? = null
    internal var highResTotalPathMinutes = 0
    private var findCityJob: Job? = null
    private lateinit var resetTimeSlider: SharedFlow<Boolean>
    private lateinit var disableRadar: StateFlow<Boolean>
    private var refreshJob: Job? = null
    private var calculateHeaderJob: Job? = null
    internal var runUFL = false
    /**
     * With no network this only shows the dialog and returns, so the previous route and its jobs
     * stay untouched.
     */
    fun getRoute(routeRequest: RouteRequest)  {
        viewModelScope.launch {
            if (!networkStatusService.isNetworkAvailable()) {
                showNoInternetDialog()
                return@launch
            }
            getAnnotationManager().reset()
            highResolutionJob?.cancel()
            // summaryViewJobs is lateinit, so it must be assigned before the first call or this
            // throws UninitializedPropertyAccessException.
            summaryViewJobs.forEach { it.cancel() }
            calculateHeaderJob?.cancel()
            radarImageShuffleJob?.cancel()
            drive7Job?.cancel()
            updateWeatherJob?.cancel()
            verticalSliderJob?.cancel()
            highResolutionJob?.cancel()
            findCityJob?.cancel()
            refreshJob?.cancel()
            calculateHeaderJob?.cancel()
            // Nulls and empty lists are emitted first so observers drop the old route before the
            // new one arrives.
            getDirectionInstruction().asMutable().emit(null)
            getSummaryViewResponse().asMutable().emit(null)
            getStopWayPoints().asMutable().emit(emptyList())
            getRouteStations().asMutable().emit(emptyList())

            // Keyed by direction request id. It is cleared so stations from an earlier request are
            // not kept next to the new one.
            allRouteStation.clear()

            getCleanMap().asMutable().emit(Unit)
            getStartPlace().asMutable().emit(routeRequest.startPlace)
            getEndPlace().asMutable().emit(routeRequest.endPlace)

            routeRequestType = routeRequest.routeRequestType
            getUpdateWeatherStatus().asMutable().emit(UpdateWeatherStatus.INIT)

            routeType = routeRequest.routeType

            // Null unless both start and end places are set. The current position starts at
            // 0.0/0.0 with the start city as the current city.
            val request: DirectionRequest? = getStartPlace().value?.let {start ->
                getEndPlace().value?.let { end ->
                    DirectionRequest(
                        startLat = getStartPlace().value?.lat ?: "",
                        startLng = getStartPlace().value?.lng ?: "",
                        endLat = getEndPlace().value?.lat ?: "",
                        endLng = getEndPlace().value?.lng ?: "",
                        avoidTolls = routeRequest.avoidTolls,
                        waypoints = routeRequest.waypoints,
                        avoidHighway = getSetting().value.avoidHighway,
                        startAddress = getStartPlace().value?.address ?: "",
                        endAddress = getEndPlace().value?.address ?: "",
                        routeRequestType = routeRequestType,
                        routeType = routeType,
                        isReRouted = false,
                        createdAt = System.currentTimeMillis(),
                        startCity = start,
                        endCity = end,
                        currentCity = start,
                        currentLat = 0.0,
                        currentLng = 0.0,
                    )
                }
            }

            // Without both places no route is requested. Existing stations are only re-sent for a
            // weather check when there are any.
            if(request == null){
                if (getRouteStations().value.isNotEmpty()) {
                    getCheckForWeatherFlow().asMutable().emit(getRouteStations().value)
                }
                return@launch
            }
            highResTotalPathMinutes = 0
            val data = getRouteUseCase.execute(request)
            // Runs whether or not the route call returned data.
            openVehicleChangeFlow()
            if (data == null) {
                routeFailError()
                if (getRouteStations().value.isNotEmpty()) {
                    getCheckForWeatherFlow().asMutable().emit(getRouteStations().value)
                }
                return@launch}
            resetToDriveMode()

                // The persisted offset and Global.daySliderOffSet are both set to 0 so they stay
                // in step.
                saveTimeSliderOffSetUseCase.execute(0)
                Global.daySliderOffSet = 0
            calculateHeader()

            getCurrentDirectionData().asMutable().emit(data)
            val routes = data.routes.toMutableList()
            // The places shown come from the request returned with the data, not from
            // routeRequest.
            getStartPlace().asMutable().emit(data.directionRequest.startCity)
            getEndPlace().asMutable().emit(data.directionRequest.endCity)
            updatedRouteTotalDistDur()
            // An empty route list is only valid in AREA mode, which goes on to fetch weather
            // around the start city. Any other type reports a route error and stops.
            if(routes.isEmpty()){
                // Area mode: no route, only the weather around the start city
                if (data.directionRequest.routeType == RouteType.AREA) {
                    getCleanMap().asMutable().emit(Unit)
                    setToWeatherMode()

                        saveTimeSliderOffSetUseCase.execute(0)
                        Global.daySliderOffSet = 0
                    resetTimeSlider()
                    getPolyLines().clear()
                    changeFirstTimeFlag()
                    getStartPlace().asMutable().emit(data.directionRequest.startCity)

                } else {
                    routeFailError()
                    return@launch
                }

                    updateWeatherJob?.cancel()
                    saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
                    getUpdateWeatherStatus().asMutable().emit(UpdateWeatherStatus.INIT)

            }
            else{
                // The route branch always returns here, so the area weather steps below only run
                // in AREA mode.
                setNewRoute(true)
                getAnnotationManager().reset()
                getAnnotationManager().setNewRoute(true)
                getSummaryViewResponse().asMutable().emit(null)
                updateWeatherJob?.cancel()
                saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
                getUpdateWeatherStatus().asMutable().emit(UpdateWeatherStatus.INIT)
                setToWeatherMode()
                resetTimeSlider()
                lastRouteRequest = routeRequest
                delay(200L)
                runUFL = false
                // The first route is always marked fastest. FASTEST shows only that route, COMPARE
                // shows all of them, and other request types emit no routes.
                routes[0] = routes[0].copy(
                    isFastest = true
                )
                changeDriveModeAndFirstTimeFlag(routes[0])
                if (routeRequest.routeRequestType == RouteRequestType.FASTEST) {
                    getRoutes().asMutable().emit(listOf(routes[0]))
                } else if (routeRequest.routeRequestType == RouteRequestType.COMPARE) {
                    getRoutes().asMutable().emit(routes)
                }
                // Without rerouting, waypoints are shown only to paid users. When rerouting, they
                // are snapped onto the current routes.
                if (!isReRouteCall) {
                    if (getUserPreferences().value?.paidUser == true) {
                        getStopWayPoints().asMutable().emit(data.waypoint)
                    }
                } else {
                    getStopWayPoints().asMutable().emit(snapWayPointsToRoute(getRoutes().value, data))
                }
                setCurrentRoute()
                disableRadar()
                return@launch
            }

            disableRadar()
            highResTotalPathMinutes = 0
            // The fields are sent as strings. osName falls back to an empty string when there are
            // no user preferences.
            val areaRequest = DriveAreaWeatherRequest(
                icaos = data.directionRequest.startCity.icaos.toString(),
                areaRadius = getAreaRadius().toString(),
                method = "9.14.0",
                countryCode = countryCodeConvertUtils.toCountryCode(data.directionRequest.startCity),
                osName = getUserPreferences().value?.sim ?: "",
                driveRequestId = data.directionRequest.id
            )

            val result = getDriveAreaWeatherUseCase.execute(areaRequest)

            // A failed call still yields an empty list, which is stored under the request id.
            val stations: List<Station> =
                result.data?.stations ?: emptyList()
            allRouteStation[data.directionRequest.id] = stations
            setIndexOfStationToBeCircle(stations.size)
            // The empty list is emitted first so collectors receive the new list even if it equals
            // the current value, because a StateFlow skips equal values.
            getRouteStations().asMutable().emit(emptyList())
            getRoutes().asMutable().emit(emptyList())
            getRouteStations().asMutable().emit(stations)


        updateWeatherJob?.cancel()
        // Status is IN_PROGRESS only when an update is due, otherwise INIT.
        val requireUpdate = isWeatherUpdateRequired.execute(Unit)
        getUpdateWeatherStatus().asMutable().emit(
            if (requireUpdate) UpdateWeatherStatus.IN_PROGRESS else UpdateWeatherStatus.INIT
        )
        addStopTimeToStations()

        sliderChangeValue()

        getZoomToStation().asMutable().emit(stations.map { it.location })

        getShowLoading().asMutable().emit(false)
        getIcaoDetails()
            if ((stations).isNotEmpty()) {
                val station = stations
                // Station weather loads in its own coroutine, so the failure handling below does
                // not wait for it.
                viewModelScope.launch { loadRouteStationWeather(station) }
            }
            // This runs on any failed result, even after stations were emitted.
            if (!result.succeeded) {
                viewModelScope.launch {
                    handleRouteWeatherFailure()
                }
            }
        }
    }
}
