package com.solvefen.android.domain.model

import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.place.RouteData

data class DirectionData(
    var directionRequest: DirectionRequest,
    var routes: List<RouteData>,
    var waypoint: List<CustomWaypoint>,
    val initialRouteCount: Int = 0
) {
    /**
     * Example: start "A", end "B" and waypoints X and Y give "A to B \n X, Y"; with no waypoints
     * the second line is empty.
     */
    val routeTitle: String
        get() = "${directionRequest.startAddress.toString()} to ${directionRequest.endAddress.toString()} \n " +
                "${if (directionRequest.waypoints.isEmpty()) "" else directionRequest.waypoints.joinToString { it.name }}"

}
