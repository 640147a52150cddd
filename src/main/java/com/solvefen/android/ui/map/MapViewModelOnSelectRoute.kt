/*
 * Makes the route at index the selected one and rebuilds map state for it. Route flags, waypoints,
 * start and end places are republished; waypoints and places come from the route itself when it
 * was added to an existing one, else from the current direction data. After clearing markers and
 * the map and waiting half a second, cached stations for the route are shown, or getDrive7 is
 * asked for them.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.delay

internal suspend fun MapViewModel.onSelectRoute(index: Int) {

    // An index of -1 means no selection and is ignored.
    if (index == -1) return

    // An out-of-range index gives null, and if no route is selected either, both ids are null and
    // the call returns.
    val newRoute = routes.value.getOrNull(index)
    val newRouteId = newRoute?.id
    val currentRouteId = routes.value.find { it.selected }?.id
    // Selecting the already selected route does nothing
    if (newRouteId == currentRouteId) return
    val directionRequest = currentDirectionData.value?.directionRequest
    if (directionRequest != null) {
        directionRequest.copy(selectedRouteIndex = index).let {
            Log.d(TAG, "onSelectRoute: updateRouteRequestUseCase $index")
            updateRouteRequestUseCase.execute(it)
        }
    }

    val newRoutes = ArrayList<RouteData>()

    // Only the route at index is marked selected, so index 1 of three routes gives false, true,
    // false.
    routes.value.forEachIndexed { i, routeData ->
        newRoutes.add(
            routeData.copy(
                selected = index == i
            )
        )
    }

    val isExisting = newRoutes.getOrNull(index)?.addedToExisting == true

    val newStopWayPoints = if (isExisting) {
        // Logic for new existing route
        newRoutes.getOrNull(index)?.customWayPoints ?: listOf()
    } else {
        currentDirectionData.value?.waypoint ?: listOf()
    }
    stopWayPoints.asMutable().emit(newStopWayPoints)

    val newStartCity = if (isExisting) {
        // Logic for new existing route
        newRoutes.getOrNull(index)?.directionRequest?.startCity
    } else {
        currentDirectionData.value?.directionRequest?.startCity
    }
    startPlace.asMutable().emit(newStartCity)

    val newEndCity = if (isExisting) {
        // Logic for new existing route
        newRoutes.getOrNull(index)?.directionRequest?.endCity
    } else {
        currentDirectionData.value?.directionRequest?.endCity
    }
    endPlace.asMutable().emit(newEndCity)

    routes.asMutable().emit(newRoutes)

    stationMarkers.clear()

    routes.value.forEach {
        if (it.selected) {
            cleanMap.asMutable().emit(Unit)
            currentRoute.asMutable().emit(it)
        }
    }

    annotationManager.quickHide()

    delay(500L)

    // there are no route Station for selected drive
    if (allRouteStation.containsKey(newRoutes.getOrNull(index)?.id)) {
        // The id is saved as a string, and a null id would be saved as "null".
        saveLastDrive7PrefUseCase.execute(newRoutes.getOrNull(index)?.id.toString())
        annotationManager.setNewRoute(true)
        routeStations.asMutable().emit(
            allRouteStation[newRoutes.getOrNull(index)?.id] ?: emptyList()
        )
        addStopTimeToStations()
    } else {
        annotationManager.setNewRoute(true)
        getDrive7(null)
    }

}
