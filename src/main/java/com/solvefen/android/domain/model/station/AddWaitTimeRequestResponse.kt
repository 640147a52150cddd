/*
 * Carries stations, stop waypoints, polyline end points and setting values together as one value.
 */
package com.solvefen.android.domain.model.station

import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.setting.Setting
import com.google.android.gms.maps.model.LatLng

/**
 * Only stations is var, so only it can be reassigned after construction.
 */
data class AddWaitTimeRequestResponse(
    var stations: List<Station>,
    val stopWaypoints: List<CustomWaypoint>,
    val polyStart: LatLng,
    val polyStop: LatLng,
    val setting: Setting,
    val daySlider: Double,
    val is10Min: Boolean
)
