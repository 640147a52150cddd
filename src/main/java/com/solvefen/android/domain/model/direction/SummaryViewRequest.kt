/*
 * Carries the inputs for a route summary as one value: the path as LatLng points, stations,
 * waypoint lists, distance and duration totals, slider and tweak settings, timezone data, a
 * prebuilt SummaryView list paired with waypoints, and the Joda start time.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime

/**
 * Three properties are var, so they can change after construction and alter equals and hashCode;
 * endLocationIndividualMinutes defaults to 0.0 when omitted.
 */
data class SummaryViewRequest(
    val path: List<LatLng>,
    val stations: List<Station>,
    val currentRoute: RouteData,
    val stopWayPoints: List<CustomWaypoint>,
    val wayPoints: List<CustomWaypoint>,
    val totalDist: Long,
    val totalDur: Long,
    val updateRouteWithAPI: Boolean,
    val cumulative: Boolean,
    val delayExtraTime: Int,
    val daySlider: Double,
    val daySlider10min: Double,
    val tweakerValue: Double,
    val is10min: Boolean,
    var endLocationIndividualMinutes: Double = 0.0,
    var endLocationIndividualMiles: Double,
    var highResTotalPathMinutes: Int,
    val index: Int,
    val setting: Setting,
    val routeInitialTotalDistance: Int,
    val routeInitialTotalDuration: Int,
    val currentTimezoneId: String,
    val summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>>,
    val startDateTime: DateTime,
    // seconds from the start's clock to the end's, for the end time as the header shows it
    val endTimeZoneShift: Int
)
