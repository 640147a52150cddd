/*
 * Pairs a route polyline and its stations with one separately selected station.
 */
package com.solvefen.android.domain.model.station

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

data class StationInfoRequest(
    val polyLine: List<LatLng>,
    val stations: List<Station>,
    val selectedStation: Station
)
