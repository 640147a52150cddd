/*
 * Packs stations, a route polyline, a speed, and route duration and distance figures into one
 * request.
 */
package com.solvefen.android.domain.model.station

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

/**
 * Totals are Long while the initial values are Int.
 */
data class StationEtaCalculateRequest(
    val stations: List<Station>,
    val polyLinePoints: List<LatLng>,
    val speed: Double,
    val totalDur: Long,
    val totalDist: Long,
    val routeInitialDur: Int,
    val routeInitialDis: Int
)
