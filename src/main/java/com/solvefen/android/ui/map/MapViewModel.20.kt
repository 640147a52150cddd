package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase
import com.solvefen.android.domain.util.secondsToMinutes
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.map.annotation.AnnotationManager
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val updateRouteUseCase: UpdateRouteUseCase,
    internal val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
    private val saveLastTimePreferenceUseCase: SaveLastTimePreferenceUseCase
) : BaseVm(),
    DialogViewModelDelegate {

    private var calculateHeaderJob: Job? = null
    private var findCityJob: Job? = null
    private var highResolutionJob: Job? = null
    private var summaryViewJobs: MutableList<Job> = mutableListOf()
    var draggableMarker: Marker? = null

    val routes: StateFlow<List<RouteData>> = MutableStateFlow(emptyList())
    val checkHeaderText: StateFlow<Unit> = MutableStateFlow(Unit)

    val clearHeader: SharedFlow<Unit> = MutableSharedFlow()
    val checkForWeatherFlow: SharedFlow<List<Station>> = MutableSharedFlow()
    val cancelAnnotationAnimator: SharedFlow<Unit> = MutableSharedFlow()
    val cleanMap: SharedFlow<Unit> = MutableSharedFlow()

    lateinit var annotationManager: AnnotationManager

    // Applies the edited stop points, stores the last chosen stop time and,
    // when save is set, writes the updated request and routes back.
    fun finishStopPointUpdate(
        save: Boolean,
        deleteWayPoint: Boolean = false
    ) {
        // Cancelled before the coroutine is launched, so findCityJob is stopped as soon as this is
        // called, not later when the coroutine runs.
        findCityJob?.cancel()
        viewModelScope.launch {
            // copy of the current stop points
            val newRoutesList = stopWayPoints.getValue().map { it.copy(isSelected = false) }.toMutableList()
            if (deleteWayPoint) {
                // -1 means no stop is being edited. getOrNull also skips an index that is out of
                // range.
                if (currentWaypointIndex != -1) {
                    if (newRoutesList.getOrNull(currentWaypointIndex) != null) {
                        newRoutesList.removeAt(currentWaypointIndex)
                    }
                }
            }
            if (!deleteWayPoint) {
                // With index -1 or out of range, nothing is written to the last time preference.
                if (newRoutesList.getOrNull(currentWaypointIndex) != null) {
                    // Duration stops save their waitTime in minutes with the flag true. Other
                    // stops save their stopDateTime with the flag false.
                    if (newRoutesList.getOrNull(currentWaypointIndex)?.isDuration == true) {
                        newRoutesList.getOrNull(currentWaypointIndex)?.waitTime?.toLong()?.let {
                            val minute = secondsToMinutes(it)
                            saveLastTimePreferenceUseCase.execute(true, minute)
                        }
                    } else {

                        newRoutesList.getOrNull(currentWaypointIndex)?.stopDateTime?.let {
                            saveLastTimePreferenceUseCase.execute(false, it)
                        }
                    }
                }
            }

            // The header, summary and high resolution jobs are cancelled before the new list is
            // emitted, so none of them keeps working on the old list.
            calculateHeaderJob?.cancel()
            summaryViewJobs.forEach { it.cancel() }
            highResolutionJob?.cancel()
            asMutable(stopWayPoints).emit(newRoutesList)
            // Reset only after the index has been used above. Later calls see no stop being
            // edited.
            currentWaypointIndex = -1
            draggableMarker?.remove()
            draggableMarker = null
            asMutable(draggableStopPoint).emit(null)
            asMutable(showWaypointVerticalSlider).emit(false)
            asMutable(showWaypointVerticalSliderSpecificTime).emit(false)
            // The recalculations start 500 ms after the slider and marker state is reset.
            delay(500)
            calculateHeader()
            calculateHighResolution()
            addStopTimeToStations()
            // The header, high resolution and stop time work run even when save is false. Only
            // writing back is skipped.
            if (!save) {
                return@launch
            }
            val addedToCurrentRoute = currentRoute.value?.addedToExisting == true
            val directionData = currentDirectionData.value
            // With no direction data there is nothing to write, but invalid stop time checking
            // still stops.
            if (directionData == null) {
                stopCheckingInvalidStopTime()
                return@launch
            }
            // Stops added to an existing route are kept in that route's customWayPoints. Every
            // other route is unselected, and waypoint keeps its old value.
            if (addedToCurrentRoute) {
                val newDirectionData = DirectionData(
                    directionRequest = directionData.directionRequest,
                    routes = directionData.routes.map { route ->
                        if (route.id == currentRoute.value?.id) {
                            return@map route.copy(
                                selected = true,
                                customWayPoints = newRoutesList
                            )
                        }
                        route.copy(selected = false)
                    },
                    waypoint = directionData.waypoint,
                    initialRouteCount = directionData.initialRouteCount
                )
                Log.d(TAG, "finishStopPointUpdate: ${newDirectionData.routes.map { it.customWayPoints?.map { it.address } ?: emptyList() } }")
                updateRouteUseCase.execute(newDirectionData)
                asMutable(currentDirectionData).emit(newDirectionData)
                asMutable(routes).emit(newDirectionData.routes)
                stopCheckingInvalidStopTime()
                return@launch
            }
            //update the corresponding route in db
            val newRoute = directionData.directionRequest.copy(
                id = directionData.directionRequest.id,
                centers = newRoutesList.map { city ->
                    City(
                        country = city.country,
                        icao = city.icao,
                        lat = city.lat,
                        lng = city.lng,
                        name = city.name,
                        pop = city.pop.toIntOrNull() ?: 0,
                        state = city.state,
                        id = city.id.toIntOrNull() ?: 0,
                        time = city.time,
                        tz = city.tz,
                        tzid = city.tzid,
                        stopDateTime = city.stopDateTime,
                        isDuration = city.isDuration,
                        isFloating = city.isFloating,
                    )
                }
            )

            // The centers above turn a non-numeric pop or id into 0. The request is written before
            // the direction data.
            updateRouteRequestUseCase.execute(newRoute)
            //update route
            val newDirectionData = DirectionData(
                directionRequest = directionData.directionRequest,
                routes = directionData.routes.map { route ->
                    return@map route.copy(
                        selected = route.id == currentRoute.value?.id
                    )
                },
                waypoint = newRoutesList,
                initialRouteCount = directionData.initialRouteCount
            )

            asMutable(currentDirectionData).emit(newDirectionData)

            // FASTEST shows only the selected route. If none is selected, listOfNotNull emits an
            // empty list.
            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                asMutable(routes).emit(listOfNotNull(newDirectionData.routes.find { it.selected }))
            } else {
                asMutable(routes).emit(newDirectionData.routes)
            }
            // On this path the direction data is written after it is emitted, which is the reverse
            // of the added-to-existing path.
            updateRouteUseCase.execute(newDirectionData)
            stopCheckingInvalidStopTime()
        }
    }
}
