/*
 * Holds one route query: start and end coordinates as strings, cities, addresses, routing options
 * and waypoints, plus mutable bookkeeping fields such as id, timestamps and the selected route
 * index.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City

data class DirectionRequest(
    var id: Int = 0,
    var createdAt: Long = 0,
    var updatedAt: Long = 0,
    val fromLatitude: String,
    val fromLongitude: String,
    val toLatitude: String,
    val toLongitude: String,
    val avoidTolls: Boolean = false,
    val avoidHighWays: Boolean = false,
    val waypoints: List<City> = emptyList(),
    val searchByAddress: Boolean = false,
    var startAddress: String = "",
    val endAddress: String = "",
    var startCity: City,
    val endCity: City,
    val favourite: Boolean = false,
    val routeRequestType: RouteRequestType,
    val routeType: RouteType,
    var selectedRouteIndex: Int = 0,
    var uflPerformTime: Long,
    var uflCity: City,
    var uflLat: Double,
    var uflLng: Double,
    var enable:Boolean = true,
    var previousRouteRequestType: RouteRequestType? = null,
) {
    fun getRouteTitle(): String {
        // AREA requests show only the start address, e.g. "AREA : Lyon"; any other route type
        // gives "start to end", leaving a side blank when its address keeps the empty default.
        return if (routeType == RouteType.AREA) {
            "AREA : $startAddress"
        } else {
            "$startAddress to $endAddress"
        }
    }
}
