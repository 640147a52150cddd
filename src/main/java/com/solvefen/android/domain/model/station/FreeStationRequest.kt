/*
 * Bundles stations, a route polyline and three distance figures into one request value.
 */
package com.solvefen.android.domain.model.station

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

/**
 * Equality compares all five fields.
 */
data class FreeStationRequest(
    val stations: List<Station>,
    val polyLinePoints: List<LatLng>,
    val freeMileInterval: Double,
    val freeMilesLimit: Double,
    val initialRouteDistance: Double
)
