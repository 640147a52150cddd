/*
 * Holds the inputs for one request in a data class, so instances compare by value and can be
 * copied with changed fields.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.google.android.gms.maps.model.LatLng

/**
 * currentLocation, stations and startPlace are var and can be reassigned after construction; every
 * other field is fixed.
 */
data class UFLRequest(
    var currentLocation: LatLng,
    var stations: List<Station>,
    var startPlace: City,
    val routes: List<RouteData>,
    val stopWaypoints: List<CustomWaypoint>,
    val routeDirectionRequest: DirectionRequest,
    val ignoreUpdateTime: Boolean,
    val defaultSpeed: Double,
    val ska: String,
    val startLocation: LatLng,
    val endLocation: LatLng
)
