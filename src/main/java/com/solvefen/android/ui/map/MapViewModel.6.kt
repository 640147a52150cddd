package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val updateRouteUseCase: UpdateRouteUseCase,
    private val updateRouteRequestUseCase: UpdateRouteRequestUseCase
) : BaseVm(), DialogViewModelDelegate {

    private var findCityJob: Job? = null
    private var calculateHeaderJob: Job? = null
    private var highResolutionJob: Job? = null
    private var summaryViewJobs: MutableList<Job> = mutableListOf()

    /**
     * Exposed read-only; this class writes them through asMutable.
     */
    val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)
    val routes: StateFlow<List<RouteData>> = MutableStateFlow(listOf())
    val disableRadar: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Removed from the map and cleared once the edited stop becomes a waypoint.
     */
    var draggableMarker: Marker? = null

    fun convertToWaypoint() {
        // Read before the coroutine starts, so the branch below is fixed even if currentRoute
        // changes during the delay.
        val isAddToExisting = currentRoute.value?.addedToExisting == true
        findCityJob?.cancel()
        viewModelScope.launch {
            // Every waypoint is deselected; the edited one also loses its stop duration and time
            // and becomes a plain waypoint.
            val updatedStopWaypoints = stopWayPoints.value.map { waypoint ->
                waypoint.copy(isSelected = false)
            }.toMutableList()

            // -1 means no waypoint is being edited; getOrNull also leaves the list unchanged when
            // the index is out of range.
            if (currentWaypointIndex != -1) {
                val mainWaypoint =
                    updatedStopWaypoints.getOrNull(index = currentWaypointIndex)?.copy(
                        stopDuration = 0.0,
                        isWaypoint = true,
                        stopTime = "00:00"
                    )

                mainWaypoint?.let {
                    updatedStopWaypoints[currentWaypointIndex] = it
                }
            }

            // These jobs are cancelled here and restarted by the calculate calls after the delay,
            // against the new waypoint list.
            calculateHeaderJob?.cancel()
            summaryViewJobs.forEach { it.cancel() }
            highResolutionJob?.cancel()

            stopWayPoints.asMutable().emit(updatedStopWaypoints)
            currentWaypointIndex = -1
            draggableMarker?.remove()
            draggableMarker = null
            draggableStopPoint.asMutable().emit(null)
            showWaypointVerticalSlider.asMutable().emit(false)
            showWaypointVerticalSliderSpecificTime.asMutable().emit(false)
            // The recalculations start 500 ms after the slider state is reset; cancelling this
            // coroutine while it waits skips them and everything after.
            delay(500)
            calculateHeader()
            calculateHighResolution()
            addStopTimeToStations()
            // Without direction data the waypoint state above is still updated, but nothing is
            // persisted.
            currentDirectionData.value?.let { data ->
                if (isAddToExisting) {
                    // Create a new list of RouteData with updated selection status
                    val updatedRoutes = data.routes.map { route ->
                        if (route.id == currentRoute.value?.id) {
                            // Select the current route and attach stop waypoints
                            route.copy(
                                selected = true,
                                waypointList = updatedStopWaypoints
                            )
                        } else {
                            // Deselect all other routes
                            route.copy(selected = false)
                        }
                    }

                    // Construct the updated DirectionData with modified routes
                    val updatedData = DirectionData(
                        directionRequest = data.directionRequest,
                        routes = updatedRoutes,
                        waypoint = data.waypoint,
                        initialRouteCount = data.initialRouteCount
                    )

                    // Emit the updated DirectionData to the state flow
                    currentDirectionData.asMutable().emit(updatedData)
                    // When adding to an existing route, all routes are shown whatever the request
                    // type.
                    routes.asMutable().emit(updatedData.routes)
                    // Persist the updated direction data
                    updateRouteUseCase.execute(updatedData)
                    stopCheckingInvalidStopTime()
                } else {
                    // Build list of City objects based on stop waypoints
                    val cities = updatedStopWaypoints.map { waypoint ->
                        City(
                            id = waypoint.id.toIntOrNull() ?: 0,
                            country = waypoint.country,
                            icao = waypoint.icao,
                            lat = waypoint.lat,
                            lng = waypoint.lng,
                            name = waypoint.name,
                            pop = waypoint.pop.toIntOrNull() ?: 0,
                            state = waypoint.state,
                            time = waypoint.time,
                            tz = waypoint.tz,
                            tzid = waypoint.tzid,
                            stopDateTime = waypoint.stopDateTime,
                            isDuration = waypoint.isDuration,
                            isFloating = waypoint.isFloating
                        )
                    }

                    // Store the stop waypoints as push pins in the direction request
                    val updatedDirectionRequest = data.directionRequest.copy(
                        id = data.directionRequest.id,
                        pushPins = cities
                    )
                    // pushPins carries every stop waypoint as a City; an id or population that is
                    // not an integer becomes 0.
                    updateRouteRequestUseCase.execute(updatedDirectionRequest)

                    // Mark only the current route as selected
                    val updatedRoutes = data.routes.map { route ->
                        route.copy(selected = route.id == currentRoute.value?.id)
                    }

                    // Recreate DirectionData with the updated routes
                    val updatedDirectionData = DirectionData(
                        directionRequest = data.directionRequest,
                        routes = updatedRoutes,
                        waypoint = data.waypoint,
                        initialRouteCount = data.initialRouteCount
                    )

                    // Emit updated direction data
                    currentDirectionData.asMutable().emit(updatedDirectionData)

                    // If route type is FASTEST, only keep the selected route
                    if (data.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                        // For FASTEST only the selected route is shown; if no route id matches
                        // currentRoute, or currentRoute is null, the list becomes empty.
                        routes.asMutable().emit(
                            listOfNotNull(
                                updatedDirectionData.routes.firstOrNull { it.selected }
                            )
                        )
                    } else {
                        routes.asMutable().emit(updatedDirectionData.routes)
                    }

                    // Persist updated direction data
                    updateRouteUseCase.execute(updatedDirectionData)
                    stopCheckingInvalidStopTime()
                }
            }
        }
    }

    /**
     * Radar is disabled only when both start and end are in South America; a missing place or
     * country counts as outside.
     */
    private fun disableRadar() {
        viewModelScope.launch {
            disableRadar.asMutable()
                .emit(
                    value = startPlace.value?.country?.isSouthAmericaCountry() == true
                            && endPlace.value?.country?.isSouthAmericaCountry() == true
                )

        }
    }
}
