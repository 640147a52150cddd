/*
 * Runs the UFL use case for the current route and, on a non-null result, rebuilds the view model's
 * route state from it. A progress dialog covers the call. The map is then cleared, routes and
 * waypoints are re-emitted, derived route data is recomputed, and the stamped direction request is
 * persisted before the ETA and weather steps.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.UFLRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.findNearestStationIndexWithDistance
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.google.android.gms.maps.model.LatLng

internal suspend fun MapViewModel.performUFLRoute(
    position: LatLng,
    city: City,
    directionData: DirectionRequest,
    ignoreUpdateTime: Boolean,
    polyLine: List<LatLng>,
) {
    showDialog(DialogConfig.ProgressUpdate())
    val sim = userPreferences.value?.sim ?: ""
    // An empty polyline falls back to LatLng(0.0, 0.0) for both the first and the last coordinate.
    val firstRouteCord = polyLine.firstOrNull() ?: LatLng(0.0, 0.0)
    val lastRouteCord = polyLine.lastOrNull() ?: LatLng(0.0, 0.0)
    val response = performUFLUseCase.execute(
        UFLRequest(
            position,
            routeStations.value.toList(),
            city,
            routes.value,
            stopWayPoints.getValue(),
            directionData,
            ignoreUpdateTime,
            defaultSpeed,
            sim,
            firstRouteCord,
            lastRouteCord
        )
    )
    hideDialog(DialogConfig.ProgressUpdate())
    // A null response ends here, with the dialog already hidden and all route state left
    // unchanged.
    if (response == null) return
    stationMarkers.clear()
    cleanMap.asMutable().emit(Unit)
    startPlace.asMutable().emit(response.startPlace)
    routes.asMutable().emit(response.routes)
    stopWayPoints.asMutable().emit(response.stopWaypoints)
    val userInfo = userPreferences.value
    // A nearest-station index is computed, using the mile limit setting, only for a known unpaid
    // user; otherwise the value is Int.MAX_VALUE.
    indexOfStationToBeCircle = (
        if (userInfo != null && !userInfo.paidUser) {
            findNearestStationIndexWithDistance(
                stations = response.stations,
                points = currentRoute.value?.polyLinePoints ?: emptyList(),
                distanceOfInitialPolyLine = currentRoute.value?.initialPolylinePointsDistance ?: 0.0,
                distanceInMiles = getDrive7SettingUseCase.execute(Unit).mileLimit.toDouble()
            )
        } else {
            Int.MAX_VALUE
        }
    )
    // Stored before currentRoute is cleared, so the stations go under the route id in effect
    // during the request, or under -1 when there is none.
    allRouteStation[currentRoute.value?.id ?: -1] = response.stations
    currentRoute.asMutable().emit(null)
    setCurrentRoute()
    updatedRouteTotalDistDur()
    calculateHeader()
    calculateHighResolution()
    // The request is stamped with the current time and the UFL location; a non-null start place
    // also replaces uflCity.
    val request = directionData.copy(
        uflPerformTime = System.currentTimeMillis(),
        uflLat = response.currentLocation.latitude,
        uflLng = response.currentLocation.longitude,
    ).apply {
        response.startPlace?.let { uflCity = it }
    }
    Log.d(TAG, "performUFL: updateRouteRequestUseCase")
    updateRouteRequestUseCase.execute(request)
    // Keeps the in-memory direction request equal to the persisted one.
    currentDirectionData.value?.directionRequest = request
    checkForTimeZone()
    calculateStationEta()
    if (routeStations.value.isNotEmpty()) {
        checkForWeatherFlow.asMutable().emit(routeStations.value)
    }
}
