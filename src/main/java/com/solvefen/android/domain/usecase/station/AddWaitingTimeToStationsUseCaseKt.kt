/*
 * Places a waypoint on a route's station list and turns a station's travel and wait time into a
 * fix time. findStopIdx tries three steps in order: a match on the high-resolution index, then the
 * nearest station within 60 miles, then the first station past the waypoint along the compass
 * heading from findDirection. getFixTime scales a station's ETA by the speed setting and shifts it
 * by Global values.
 */
@file:JvmName("AddWaitingTimeToStationsUseCaseKt")

package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.calculateDistanceInMiles
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs

//Main compass direction from first to last: the axis with the larger difference wins
private fun findDirection(first: LatLng, last: LatLng): String {
    val lngDiff = first.longitude - last.longitude
    val latDiff = first.latitude - last.latitude
    // Ties go to the longitude axis. For example, from first (10, 0) to last (12, 1), latDiff -2
    // beats lngDiff -1 and is not positive, so the route heads N.
    return if (abs(latDiff) > abs(lngDiff)) {
        if (latDiff > 0.0) "S" else "N"
    } else {
        if (lngDiff > 0.0) "W" else "E"
    }
}

internal fun findStopIdx(
    waypoint: CustomWaypoint,
    routeStations: List<Station>,
    start: LatLng,
    end: LatLng
): Int {

    var result = -1

    val lat = waypoint.latLng.latitude
    val lng = waypoint.latLng.longitude
    var stationDiffList = mutableListOf<Pair<Int, Int>>()

    //Find waypoint HighRes Index match
    val reverseLoop = routeStations.listIterator(routeStations.size)
    // Scanning backwards finds the last station whose index does not exceed the waypoint's
    // highResIndex. After previous(), nextIndex is that station's list position.
    while (reverseLoop.hasPrevious()) {
        val station = reverseLoop.previous()
        if (station.index <= waypoint.highResIndex) {
            result = reverseLoop.nextIndex()
            break
        }
    }

    if (result == -1) {
        //Find waypoint HighRes Latlng Match
        routeStations.forEachIndexed { index, station ->
            val diff = abs(calculateDistanceInMiles(
                LatLng(station.latitude, station.longitude),
                LatLng(lat, lng)
            )).toInt()
            if (diff < 60) {
                stationDiffList.add(
                    Pair(
                        index,
                        diff
                    )
                ) //first is station index, second is distance between waypoint and station
            }
        }

        if (stationDiffList.size > 1) {
            stationDiffList.sortBy { it.second } //closest station first
        }
        // When no station lies under 60 miles, the result stays -1.
        result = if (stationDiffList.size > 0) stationDiffList[0].first else result
    }

    if (result > -1) {
        //waypoint matched a station
        return result

    } else {
        var startToEnd =
            findDirection(start, end)//find Direction of Route by inspecting start->end LatLngs.

        var station: Station? = null
        // Takes the first station beyond the waypoint in the route's direction; for example,
        // heading N takes the first station with a larger latitude.
        when {
            startToEnd.equals("N", ignoreCase = true) -> {
                station = routeStations.firstOrNull { (it.latitude) > lat }
            }
            startToEnd.equals("S", ignoreCase = true) -> {
                station = routeStations.firstOrNull { (it.latitude) < lat }
            }
            startToEnd.equals("E", ignoreCase = true) -> {
                station = routeStations.firstOrNull { (it.longitude) > lng }
            }
            startToEnd.equals("W", ignoreCase = true) -> {
                station = routeStations.firstOrNull { (it.longitude) < lng }
            }
        }

        if (station == null) {
            return result
        }

        //step back one station, fall back to result when that is not positive
        var idx = station.idx - 1
        // Returns -1 when station.idx - 1 is zero or negative.
        return if (idx > 0) idx else result

    }
}



fun getFixTime(
    station: Station,
    setting: Setting,
    waitTime: Double,
    sliderValue: Double,
    is10Min: Boolean
): Double {
    // Dividing by the speed percentage scales the ETA: a speedProgress of 50 doubles it, so an
    // etaTime of 30 plus a waitTime of 15 gives 75.
    val estimatedFixTime =
        (1 / (setting.speedProgress / 100.0)) * station.etaTime + waitTime
    val hour = sliderValue / 60
    return estimatedFixTime + Global.getFlightStartTime(hour, hour, is10Min) - Global.tzDst
}
