/*
 * Groups route points, stations, waypoints, distance and duration totals, slider and tweaker
 * values, timezone, a Setting and a summary pair into one immutable value.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.setting.Setting
import com.google.android.gms.maps.model.LatLng

/**
 * The lists accept null elements, so readers must handle null entries; checkForInvalidWayPoint is
 * the only property with a default (true), so every other value must be passed.
 */
data class UpdateWayPointRequest(
    val path: List<LatLng?>,
    val stations: List<Station?>,
    val wayPoints: List<CustomWaypoint?>,
    val totalDist: Long,
    val totalDur: Long,
    val daySlider: Double,
    val daySlider10min: Double,
    val tweakerValue: Double,
    val is10min: Boolean,
    val routeInitialTotalDistance: Int,
    val routeInitialTotalDuration: Int,
    val checkForInvalidWayPoint: Boolean = true,
    val delayExtraTime: Int,
    val currentTimezoneId: String,
    val setting: Setting,
    val days:Int,
    val summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>>
)
