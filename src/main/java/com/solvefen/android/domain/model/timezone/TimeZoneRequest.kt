/*
 * Groups a list of stations, the current location and a sim value into one time zone request.
 */
package com.solvefen.android.domain.model.timezone

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

data class TimeZoneRequest(
    val stations: List<Station>,
    val currentLocation: LatLng,
    val sim: String,
)
