package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.Endcoords
import com.solvefen.android.domain.model.direction.Startcoords
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.StepCoordinatesItem
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.Drive7UseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.domain.usecase.waypoint.GetWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointInvalidUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getSucceeded
import com.solvefen.android.domain.util.removeStationsBeforeUflPerform
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.place.model.RouteRequest
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MapViewModel : BaseVm(), DialogViewModelDelegate {

    // Data Fetching Use cases
    private val driveIDrive7UseCase: Drive7UseCase
    private val updateRouteUseCase: UpdateRouteUseCase
    private val updateRouteRequestUseCase: UpdateRouteRequestUseCase
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase
    private val getWayPointInvalidStateCheckedPreferenceUseCase: GetWayPointInvalidStateCheckedPreferenceUseCase
    private val setWayPointInvalidUseCase: SetWayPointInvalidUseCase
    private val contextUtils: ContextUtils
    private val isWeatherUpdateRequired: IsWeatherUpdateRequired
    private val saveLastDrive7PrefUseCase: SaveLastDrive7PrefUseCase
    private val getFreeSkaUseCase: GetFreeSkaUseCase
    val currentDirectionData: StateFlow<DirectionData?>
    val routes: StateFlow<List<RouteData>>
    val startPlace: StateFlow<City?>
    val endPlace: StateFlow<City?>
    var summaryViewPair: Pair<List<SummaryView>?, List<CustomWaypoint>?>
    private val allRouteStation: MutableMap<Int, List<Station>>

    private var startUpJob: Job? = null
    private var drive7Job: Job? = null
    val is10MinSlider: StateFlow<Boolean>
    private var updateWeatherJob: Job? = null
    private var totalDur: Long = 0
    private var totalDist: Long = 0
    private var delayExtraTime: Int = 0
    val stopWayPoints: SharedFlow<List<CustomWaypoint>>
    var installCountry: String = ""
    private var isReRouteCall = false
    private var lastRouteRequest: RouteRequest? = null
    var day: Int = 0

    private fun getDrive7(drive7Stations: Drive7Stations?) {
        // Nothing runs when no route is selected: no request, no loading indicator, no cleared
        // stations.
        val data = routes.value.find { it.selected } ?: return
        // Only the latest call may apply results, so any earlier run is cancelled before a new one
        // starts.
        drive7Job?.cancel()
        // Without a direction request the location falls back to 0.0, 0.0 rather than null.
        val uflLocation = LatLng(
            currentDirectionData.value?.directionRequest?.uflLat ?: 0.0,
            currentDirectionData.value?.directionRequest?.uflLng ?: 0.0
        )
        // Order is start ICAOs, then each stop waypoint's ICAOs, then end ICAOs; a missing start
        // or end is left out rather than added as null.
        val routeIcaos = arrayListOf<Any?>()
        startPlace.value?.icaos?.let { routeIcaos.add(it) }
        val places = arrayListOf<City>()
        startPlace.value?.let { places.add(it) }
        stopWayPoints.getValue().forEach { routeIcaos.add(it.getIcaos(true)) }
        endPlace.value?.icaos?.let { routeIcaos.add(it) }
        saveLastDrive7PrefUseCase.execute(data.id.toString())
        // Cleared before the request is built, so this call always sends an empty reroute marker.
        isReRouteCall = false
        drive7Job = viewModelScope.launch(Dispatchers.IO) {
            // Waits for startup work so the preferences read below are loaded before use.
            startUpJob?.join()
            // Free SKA data is fetched only when sim is "Y" and stored preferences exist.
            if (userPreferences.value?.sim == "Y" && getUserPreferencesUseCase.execute()
                    .getData() != null
            ) {
                getFreeSkaUseCase.execute(
                    userLocation.value, contextUtils.getDeviceCountry()
                )
            }
            // Arguments are positional, so their order must match the Drive7Request constructor. A
            // null or empty sim is sent as "Y", and step points are passed longitude first.
            val drive7Request = Drive7Request(
                data.id,
                data.startLocationFromPoint.longitude,
                data.startPlaceId,
                userPreferences.value?.sim?.ifEmpty { "Y" } ?: "Y",
                Endcoords(
                    data.endLocation.latitude, data.endLocation.longitude
                ),
                Startcoords(
                    data.startLocation.latitude, data.startLocation.longitude
                ),
                data.filteredModelList.map { StepCoordinatesItem(it.longitude, it.latitude) },
                userPreferences.value?.searchCount ?: 0,
                1,
                data.totalDistance.toInt().toString(),
                setting.value.vehicleType.value.lowercase(),
                endPlace.value?.address.toString(),
                startPlace.value?.icaoOrEmpty ?: "",
                userPreferences.value?.installSecs ?: 0,
                30,
                startPlace.value?.address.toString(),
                endPlace.value?.icaoOrEmpty ?: "",
                "A",
                data.endLocationFromPoint.longitude,
                data.totalDuration.toInt().toString(),
                "9.14.0",
                data.endLocationFromPoint.latitude,
                data.startLocationFromPoint.latitude,
                data.endPlaceId,
                routeIcaos,
                installCountry,
                if (isReRouteCall) "Reroute" else "",
                uflLocation
            )
            // Loading stays visible until the stations are applied below, even when cached
            // stations skip the network call.
            showLoading.asMutable().emit(true)
            val isClearedState =
                getWayPointInvalidStateCheckedPreferenceUseCase.execute(data.id)
            // Stations passed in are reused without a network request.
            val result: RequestResult<Drive7Stations> = if (drive7Stations != null) {
                RequestResult.Success(drive7Stations)
            } else {
                driveIDrive7UseCase.getDrive7(drive7Request)
            }
            // Failed or empty results count as having no wind chill.
            containsWindChill = result.getData()?.containsWindChill == true
            Log.d(TAG, "getDrive7: containsWindChill = $containsWindChill")
            refreshTempTab.asMutable().emit(Unit)
            // A failed request still goes on with an empty list, so the old stations are cleared
            // and the flow continues.
            val stations = if (result.getSucceeded()) {
                result.getData()?.stations?.toMutableList() ?: emptyList()
            } else mutableListOf()

            var finalStation: List<Station> = stations
            // Only reused stations are trimmed at the UFL location; fresh results are used as
            // returned.
            if (drive7Stations != null) {
                finalStation = removeStationsBeforeUflPerform(drive7Request.uflLocation, finalStation)
            }
            updateDrive7Settings()
            withContext(Dispatchers.IO) {
                updateDrive7Result(result)
            }
            // Below part is for auto calculate invalid stop position
            if (userPreferences.value?.paidUser == true && !isClearedState) {
                // Dividing by 60 and then truncating drops the fraction, e.g. 10,079 becomes
                // 167.0.
                val totalMaxTimePer7Days = Global.calculateOffSet7Days10min() / 60.0
                val totalMaxTime = Global.calculateOffSet7Days() / 60.0
                val completeRoute = currentRoute.value?.polyLinePoints ?: emptyList()
                val requiredRouteStation = routeStations.value
                val currentStopWayPoints = stopWayPoints.getValue()
                val updateWayPointRequest = UpdateWayPointRequest(
                    completeRoute,
                    requiredRouteStation,
                    currentStopWayPoints,
                    totalDist.toLong(),
                    totalDur.toLong(),
                    totalMaxTime.toInt().toDouble(),
                    totalMaxTimePer7Days.toInt().toDouble(),
                    getTimeTweakerValue(),
                    is10MinSlider.value,
                    currentRoute.value?.totalDist ?: 1,
                    currentRoute.value?.totalDur ?: 1,
                    delayTime = delayExtraTime,
                    timeZoneId = getCurrentTimeZoneId(),
                    setting = setting.value,
                    day = day,
                    summaryViewPair = summaryViewPair
                )
                val stopWayPointResult =
                    setWayPointInvalidUseCase.execute(updateWayPointRequest)
                // A stop is kept if it is floating or valid; every other stop is dropped.
                val filteredList = stopWayPointResult.filter { it.isFloating || it.isValid }
                // Route data is rewritten only when at least one stop was dropped; equal sizes
                // leave it untouched.
                if (filteredList.size != stopWayPoints.getValue().size) {
                    val directionData = currentDirectionData.value
                    if (directionData != null) {
                        // Unless the route was added to an existing one, the stops live on the
                        // direction request and the direction data; otherwise they are attached to
                        // the selected route only and the request is left as is.
                        if (currentRoute.value?.addedToExisting != true) {
                            val updateRequest =
                                directionData.directionRequest.copy(
                                    stopWayPoints = filteredList.map {
                                        // An id or pop that does not parse as an integer is stored
                                        // as 0.
                                        City(
                                            id = it.id.toIntOrNull() ?: 0,
                                            country = it.country,
                                            icao = it.icao,
                                            lat = it.lat,
                                            lng = it.lng,
                                            name = it.name,
                                            pop = it.pop.toIntOrNull() ?: 0,
                                            state = it.state,
                                            time = it.time,
                                            tz = it.tz,
                                            tzid = it.tzid,
                                            stopDateTime = it.stopDateTime,
                                            isDuration = it.isDuration,
                                            isFloating = it.isFloating
                                        )
                                    }
                                )
                            Log.d(
                                TAG,
                                "getDrive7: updateRouteRequestUseCase ${directionData.routes.map { it.selected }}"
                            )
                            updateRouteRequestUseCase.execute(updateRequest)
                            val updatedData = DirectionData(
                                directionData.directionRequest,
                                directionData.routes.map {
                                    // Selection is reset so that only the current route is marked
                                    // selected.
                                    it.copy(selected = it.id == currentRoute.value?.id)
                                },
                                filteredList,
                                directionData.initialRouteCount
                            )
                            currentDirectionData.asMutable()
                                .emit(updatedData)
                            // Fastest route requests only show the selected route
                            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                                routes.asMutable()
                                    .emit(listOfNotNull(updatedData.routes.find { it.selected }))
                            } else {
                                routes.asMutable().emit(updatedData.routes)
                            }
                            updateRouteUseCase.execute(updatedData)
                        } else {
                            val updatedData = DirectionData(
                                directionData.directionRequest,
                                directionData.routes.map {
                                    if (it.id == currentRoute.value?.id) {
                                        // Only the current route gets the filtered stops; the
                                        // others keep theirs and are just deselected.
                                        it.copy(selected = true, stopWayPoints = filteredList)
                                    } else {
                                        it.copy(selected = false)
                                    }
                                },
                                directionData.waypoint,
                                directionData.initialRouteCount
                            )
                            currentDirectionData.asMutable()
                                .emit(updatedData)
                            routes.asMutable().emit(updatedData.routes)
                            updateRouteUseCase.execute(updatedData)
                        }
                    }
                }
                // Emitted even when nothing was dropped, so collectors always see the checked
                // list.
                stopWayPoints.asMutable().emit(filteredList)
            }
            stopCheckingInvalidStopTime()
            // Stations are cleared before they are reapplied, so views never mix old and new
            // stations.
            routeStations.asMutable().emit(emptyList())
            // Cached per route id, so switching routes can reuse the stations without another
            // request.
            allRouteStation[data.id] = finalStation
            // Integer.MAX_VALUE is used so that the circle index points past every station.
            indexOfStationToBeCircle = Integer.MAX_VALUE
            withContext(Dispatchers.IO) {
                applyRouteStations(data, finalStation)
            }
            addStopTimeToStations()
            sliderChangeValue()
            calculateHeader()
            // The summary update runs on its own and is not awaited, so loading is hidden before
            // it finishes.
            viewModelScope.launch {
                launchSummaryUpdate()
            }
            showLoading.asMutable().emit(false)
            // The previous weather update is cancelled before the status is reset, so it cannot
            // overwrite the new status.
            updateWeatherJob?.cancel()
            updateWeatherStatus.asMutable().emit(
                if (isWeatherUpdateRequired.execute(Unit)) {
                    UpdateWeatherStatus.IN_PROGRESS
                } else {
                    UpdateWeatherStatus.INIT
                }
            )
            getIcaoDetails()
            calculateStationEta()
            checkForWeatherFlow.asMutable().emit(finalStation)
            // A success resets the error flag. After a failure, the route request and retry run
            // once, and further failures are ignored until a later success clears the flag.
            if (result.getSucceeded()) {
                drive7ErrorHandle = false
            } else {
                if (!drive7ErrorHandle) {
                    drive7ErrorHandle = true
                    lastRouteRequest?.let {
                        getRoute(it)
                    }
                    viewModelScope.launch {
                        retryRoute()
                    }
                }
            }
            // Runs on success and on failure alike, after all other steps have been started.
            viewModelScope.launch {
                finishDrive7()
            }
        }
    }
}
