package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.domain.util.toCountryCode
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getDriveAreaWeatherUseCase: GetDriveAreaWeatherUseCase,
    private val isWeatherUpdateRequired: IsWeatherUpdateRequired
) : BaseVm(), DialogViewModelDelegate {

    private var highResTotalPathMinutes = 0

    private var updateWeatherJob: Job? = null

    private val disableRadar: StateFlow<Boolean> = MutableStateFlow(false)

    private val allRouteStation = mutableMapOf<Int, List<Station>>()

    /* ************************************************************************
    * Route load handler
    * ************************************************************************ */

    /**
     * Main function to load route and its related data
     * Also check for weather updated flag and set the update weather status accordingly
     *
     * @param drive7Stations Stations used to set the current route
     * @param directionData Direction Data which contains route and api request
     */
    private fun loadRoute(directionData: DirectionData, drive7Stations: Drive7Stations) {
        // The old route, places, waypoints and polylines are cleared before any new value is
        // emitted, so observers never mix old and new routes.
        viewModelScope.launch {
            cleanMap.asMutable().emit(Unit)
            stationMarkers.clear()
            routes.asMutable().emit(emptyList())
            startPlace.asMutable().emit(null)
            endPlace.asMutable().emit(null)

            currentDirectionData.asMutable().emit(null)
            stopWayPoints.asMutable().emit(emptyList())

            currentRoute.asMutable().emit(null)
            polyLines.clear()

            changeFirstTimeFlag()

            val allRoutes = directionData.routes.toMutableList()
            updatedRouteTotalDistDur()
            if (allRoutes.isEmpty()) {
                if (directionData.directionRequest.routeType == RouteType.AREA) {
                    // Area request: no routes, only the start city is shown
                    currentDirectionData.asMutable().emit(directionData)
                    startPlace.asMutable().emit(directionData.directionRequest.startCity)
                } else {
                    routeFailError()
                    return@launch
                }
            } else {
                // getOrNull yields null when selectedRouteIndex is out of range, and the coroutine
                // then ends with the map left cleared and no error shown.
                val currentRoute: RouteData? = allRoutes.getOrNull(
                    directionData.directionRequest.selectedRouteIndex
                )

                if (currentRoute != null) {

                    val selectedRoute = currentRoute.copy(addedToExisting = true).also {
                        // The selected route is flagged and every other route is unflagged, so at
                        // most one route carries addedToExisting.
                        allRoutes[directionData.directionRequest.selectedRouteIndex] = it
                    }
                    allRoutes.indices.forEach { i ->
                        if (i != directionData.directionRequest.selectedRouteIndex) {
                            allRoutes[i] = allRoutes[i].copy(addedToExisting = false)
                        }
                    }
                    val isFromExist = selectedRoute.addedToExisting
                    // Stop waypoints are only refreshed for paid users; for others they stay empty
                    // after the reset above.
                    if (userPreferences.value?.paidUser == true) {
                        val iterator = if (isFromExist) {
                            selectedRoute.customWayPoints ?: emptyList()
                        } else {
                            directionData.waypoint
                        }

                        val dFromR = if (isFromExist) {
                            iterator.map {
                                it.copy()
                            }
                        } else {
                            iterator.map {
                                it.copy()
                            }.toMutableList()
                        }
                        stopWayPoints.asMutable().emit(dFromR)
                    }
                    if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                        // FASTEST shows only the first route, whatever index was selected; COMPARE
                        // shows all of them. Any other request type leaves the route list empty.
                        routes.asMutable().emit(listOf(allRoutes[0]))
                    } else if (directionData.directionRequest.routeRequestType == RouteRequestType.COMPARE) {
                        routes.asMutable().emit(allRoutes)
                    }
                    startPlace.asMutable().emit(
                        if (isFromExist)
                            selectedRoute.directionRequest?.startCity
                        else
                            directionData.directionRequest.startCity
                    )
                    endPlace.asMutable().emit(
                        if (isFromExist)
                            selectedRoute.directionRequest?.endCity
                        else
                            directionData.directionRequest.endCity
                    )

                    // Reset before setCurrentRoute and calculateSummaryViewTimes so the summary
                    // does not add onto totals from the previous route.
                    highResTotalPathMinutes = 0
                    currentDirectionData.asMutable().emit(directionData)

                    setCurrentRoute(drive7Stations)
                    calculateSummaryViewTimes()
                    disableRadar()
                    return@launch

                } else {
                    return@launch
                }
            }


            // Only an area request with no routes reaches this point, because every other branch
            // above returns first.
            disableRadar()
            highResTotalPathMinutes = 0


            // The ICAO and country code come from the start city, because an area request has no
            // end point.
            val apiRequest = DriveAreaWeatherRequest(
                icao = directionData.directionRequest.startCity.icao.toString(),
                "35",
                "9.14.0",
                countryCode = directionData.directionRequest.startCity.country.toCountryCode(),
                simCode = userPreferences.value?.sim ?: "",
                directionId = directionData.directionRequest.id
            )
            val dataState = getDriveAreaWeatherUseCase.execute(apiRequest)


            // A failed call still continues with an empty list, so the later steps must cope with
            // zero stations.
            val stations = (dataState.data?.stations) ?: emptyList()

            // Keyed by direction id, so a repeat load of the same direction replaces its earlier
            // stations.
            allRouteStation[directionData.directionRequest.id] = stations
            setIndexOfStationToBeCircle(stations.size)
            routeStations.asMutable().emit(stations)

            // The previous update job is cancelled before the new status is emitted, so an older
            // job cannot overwrite it.
            updateWeatherJob?.cancel()

            updateWeatherStatus.asMutable().emit(
                if (isWeatherUpdateRequired.execute(Unit)) {
                    UpdateWeatherStatus.IN_PROGRESS
                } else {
                    UpdateWeatherStatus.INIT
                }
            )


            // The failure handler runs in its own coroutine, so the steps below do not wait for
            // it.
            if (!dataState.succeeded) {
                viewModelScope.launch {
                    loadRouteFailure(loadRouteData = this@MapViewModel)
                }
            }
            addStopTimeToStations()
            sliderChangeValue()
            getIcaoDetails()
            // zoom to stations
            zoomToStation.asMutable().emit(stations.map { it.location })

            checkForWeatherFlow.asMutable().emit(stations)
        }
    }

}
