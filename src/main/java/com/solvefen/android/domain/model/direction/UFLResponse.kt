/*
 * Returns the first six fields of UFLRequest in a data class, without the flag, speed, ska and
 * endpoints.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.google.android.gms.maps.model.LatLng

/**
 * Unlike the request, startPlace is nullable here, so callers must handle a missing city.
 */
data class UFLResponse(
    var currentLocation: LatLng,
    var stations: List<Station>,
    var startPlace: City?,
    val routes: List<RouteData>,
    val stopWaypoints: List<CustomWaypoint>,
    val routeDirectionRequest: DirectionRequest

)
