/*
 * Builds per-waypoint trip summaries along a route polyline, and provides nearest-point,
 * nearest-station and distance-along-polyline helpers built on linear scans.
 * populateSummaryViewListHighResData first asks checkForNewSummaryPair whether the waypoints still
 * match the previous result. If they match, it refreshes fields on the old SummaryView objects; if
 * not, it snaps each waypoint to its nearest path point, sums road distance from the path start
 * and derives a travel time from the speed. Passing the returned pair back as oldPair lets a later
 * call take the cheaper reuse branch. Both branches write distance, pathTime and highResIndex onto
 * the waypoint objects themselves.
 */
package com.solvefen.android.domain.util

import android.util.Log

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlin.math.ceil
import kotlin.math.floor

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

import org.joda.time.DateTime

/**
 * Tag shared by every Log call in this file, including the polyline-index helpers.
 */
private const val TAG = "populateSummaryViewListHighResData"

/**
 * pathTime is miles divided by speed, truncated to Int, so its unit follows the unit of speed; the
 * first element of the result is positional only over waypoints that produced a summary.
 */
suspend fun populateSummaryViewListHighResData(
    speed: Double,
    path: List<LatLng>,
    stopWayPoints: List<CustomWaypoint>,
    stations: List<Station>,
    isMile: Boolean,
    logs: Logs,
    currentTimeZone: String,
    oldPair: Pair<List<SummaryView>, List<CustomWaypoint>>
): Pair<List<SummaryView>, List<CustomWaypoint>> {
    // Reuse branch: taken when the waypoint count, each latLng and each isValid flag match the
    // stored pair.
    if (!checkForNewSummaryPair(oldPair, stopWayPoints)) {
        Log.d(TAG, "execute:checkForNewSummaryPair Old ")
        Log.d(
            TAG,
            "execute:checkForNewSummaryPair Old " + stopWayPoints.map { it.name.replaceAddressWithShortName() })
        for ((index, stopWayPoint) in stopWayPoints.withIndex()) {
            // Waypoints with no summary (empty header text or none built) are skipped and keep
            // their previous distance and timing.
            if (stopWayPoint.headerText.isEmpty()) continue
            // Summaries exist only for waypoints with a non-empty header, so a waypoint's summary
            // position is the count of earlier such waypoints; for headers ["A", "", "B"],
            // waypoint 2 maps to summary 1.
            val summaryView = oldPair.first.getOrNull(stopWayPoints.take(index).count { it.headerText.isNotEmpty() }) ?: continue
            summaryView.apply {
                // Divides by 60 and truncates, so 150 becomes 2 and 59 becomes 0.
                stpPtWaitTime = (stopWayPoint.waitTime.toDouble() / 60).toInt()
                // Any values changed on this summary since it was built are replaced by the stored
                // original wait time and distance.
                waitTime = waitTimeOriginal
                distance = distanceOriginal
                // A UK country code gets an empty timezone label; other codes get the waypoint's
                // abbreviation for currentTimeZone.
                tz = if (stopWayPoint.countryCode.isUK()) {
                    ""
                } else {
                    stopWayPoint.getTimeZoneAbbreviation(currentTimeZone)
                }
                stopDateTime =
                    if (stopWayPoint.stopDateTime == null) null else DateTime(stopWayPoint.stopDateTime)
            }
            //Assign distance to stop way point from summary view
            stopWayPoints.getOrNull(index)?.distance = summaryView.distance.toFloat()
            stopWayPoints.getOrNull(index)?.pathTime = summaryView.pathTime
            stopWayPoints.getOrNull(index)?.highResIndex = summaryView.highResIndex
        }
        // The same old summary list is returned with its fields updated, paired with the caller's
        // own waypoint list.
        return Pair(oldPair.first, stopWayPoints)
    } else {
        Log.d(TAG, "execute:checkForNewSummaryPair New ")
        // The copy keeps the slot assignment below off the caller's list, but the elements are the
        // same objects, so the field writes on wp still reach the caller's waypoints.
        val clonedWayPoints = stopWayPoints.toMutableList()
        val tempList = arrayListOf<SummaryView>()

        try {
            for (index in clonedWayPoints.indices) {
                // On cancellation the loop stops quietly and the summaries built so far are
                // returned instead of an exception being thrown.
                if (!currentCoroutineContext().isActive)
                    break

                val wp = clonedWayPoints[index]
                // The nearest station by straight-line distance supplies the DST offset (0 when
                // there are no stations) and the fallback timezone label.
                val station = findNearestStation(wp.latLng, stations)
                val tzDst = station?.tzDst ?: 0
                val address = wp.headerText
                val latLng = wp.latLng
                var waitTime = 0
                var isWaitTimeBoolean = false
                if (wp.waitTime > 0.0) {
                    // Goes through a string, then divides by 60 and truncates, so a wait of 90.0
                    // becomes 1.
                    waitTime = ("" + wp.waitTime).toDouble().div(60).toInt()
                    isWaitTimeBoolean = true
                }
                // The map is empty only when path is empty; such waypoints, like those with an
                // empty header, get no summary.
                val foundHashMap = findNearestObjectFromPoints(path, latLng)
                if (foundHashMap.isNotEmpty() && address.length > 0) {
                    var cumulativeRoadDistance: Double = 0.0
                    val closetStepLocation = foundHashMap["closestStep"] as LatLng?
                    val highResIndex = foundHashMap["index"] as Int
                    // Sum the road distance along the path up to the nearest path point
                    for (i in 0 until path.lastIndex) {
                        if (!currentCoroutineContext().isActive)
                            break
                        // Stopping at highResIndex sums only the segments before the snapped
                        // point; an index of 3 adds p0-p1, p1-p2 and p2-p3.
                        if (highResIndex == i)
                            break
                        val p1 = path.getOrNull(i)
                        val p2 = path.getOrNull(i + 1)
                        if (p1 != null && p2 != null) {
                            cumulativeRoadDistance += distance(p1, p2)
                        }
                    }
                    // Rounded up to a whole number before metersToMiles treats the sum as meters.
                    val distance = ceil(cumulativeRoadDistance).toInt()

                    val insertDistanceInMiles = distance.toFloat().metersToMiles().toDouble()
                    // For 12.5 miles at speed 0.5 this gives 25; a zero speed with a positive
                    // distance yields Infinity, which toInt turns into Int.MAX_VALUE.
                    val travelTimeForInsertDistance = (insertDistanceInMiles / speed).toInt()
                    // The first argument is the waypoint's index, not the summary's position; the
                    // miles value is passed for two positional parameters and the travel time for
                    // three; tz prefers the waypoint's own zone, then the nearest station's, then
                    // an empty string.
                    val tempSummaryView = SummaryView(
                        index,
                        address.replaceAddressWithShortName(),
                        latLng,
                        travelTimeForInsertDistance.toString(),
                        travelTimeForInsertDistance,
                        travelTimeForInsertDistance.toString(),
                        waitTime,
                        false,
                        insertDistanceInMiles,
                        insertDistanceInMiles,
                        distanceWithLabel = insertDistanceInMiles.distanceWithLabel(isMile),
                        highResIndex = highResIndex,
                        highResModel = closetStepLocation,
                        timezone = tzDst,
                        tz = if ((wp.tz.length > 0)) wp.getTimeZoneAbbreviation(currentTimeZone) else station?.getTimeZoneAbbreviation(
                            currentTimeZone
                        ) ?: "",
                        stopDateTime = if (wp.stopDateTime != null) DateTime(wp.stopDateTime) else null,
                        isWayPtStop = isWaitTimeBoolean,
                        isDuration = wp.isDuration,
                        isValid = wp.isValid,
                        isFloating = wp.isFloating
                    )
                    tempList.add(tempSummaryView!!)
                    wp.distance = insertDistanceInMiles.toFloat()
                    wp.pathTime = travelTimeForInsertDistance
                    wp.highResIndex = highResIndex
                    // The slot already holds wp, so this assignment leaves the list unchanged.
                    clonedWayPoints[index] = wp
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop, is logged and leaves the partial summary list to be
            // returned.
            logs.error(TAG, "populateSummaryViewListHighResData :: wayPoint", e)
        }
        return Pair(tempList, clonedWayPoints)
    }
}


/**
 * Returns -1 for an empty list; the strict comparison keeps the first of equally near stations.
 */
fun findNearestStationIndex(
    location: LatLng,
    routeStations: List<Station>
): Int {
    if (routeStations.isEmpty()) {
        return -1
    }
    var nearestLocationIndex = -1
    var minDistance = Double.MAX_VALUE
    for ((index, station) in routeStations.withIndex()) {
        val distance = calculateDistanceInMiles(station.location, location)
        if (minDistance > distance) {
            minDistance = distance
            nearestLocationIndex = index
        }
    }
    return nearestLocationIndex
}

/**
 * Same scan as findNearestStationIndex, but returns the Station itself, or null when the list is
 * empty.
 */
fun findNearestStation(
    location: LatLng,
    routeStations: List<Station>
): Station? {
    if (routeStations.isEmpty()) {
        return null
    }
    var nearestLocationIndex = -1
    var minDistance = Double.MAX_VALUE
    for ((index, station) in routeStations.withIndex()) {
        val distance = calculateDistanceInMiles(station.location, location)
        if (minDistance > distance) {
            minDistance = distance
            nearestLocationIndex = index
        }
    }

    return routeStations.getOrNull(nearestLocationIndex)
}


/**
 * Returns null for an empty list; ties keep the earliest point.
 */
fun findNearestLocationFromPoints(
    points: List<LatLng>,
    latLng: LatLng
): LatLng? {
    var nearestLocation: LatLng? = null
    var minDistance = Double.MAX_VALUE
    for (point in points) {
        val distance = distance(point, latLng)
        if (distance < minDistance) {
            minDistance = distance
            nearestLocation = point
        }
    }
    return nearestLocation
}

/**
 * The map holds "closestStep", "distance" and "index", or nothing when points is empty, so callers
 * must check for emptiness before casting "index".
 */
fun findNearestPointIndex(points: List<LatLng>, last: LatLng): HashMap<String, Any> {
    var nearestLocationIndex = -1
    val resultHashMap = HashMap<String, Any>()
    var minDistance = Double.MAX_VALUE
    for ((index, point) in points.withIndex()) {
        val distance = distance(point, last)
        if (minDistance > distance) {
            minDistance = distance
            nearestLocationIndex = index
        }
    }
    if (minDistance != Double.MAX_VALUE) {

        val closestStep = points[nearestLocationIndex]
        resultHashMap["closestStep"] = closestStep
        resultHashMap["distance"] = minDistance
        resultHashMap["index"] = nearestLocationIndex
    }

    return resultHashMap
}

/**
 * Computes the same map as findNearestPointIndex; populateSummaryViewListHighResData reads only
 * "closestStep" and "index".
 */
fun findNearestObjectFromPoints(points: List<LatLng>, last: LatLng): HashMap<String, Any> {
    var nearestLocationIndex = -1
    val resultHashMap = HashMap<String, Any>()
    var minDistance = Double.MAX_VALUE
    for ((index, point) in points.withIndex()) {
        val distance = distance(point, last)
        if (minDistance > distance) {
            minDistance = distance
            nearestLocationIndex = index
        }
    }
    if (minDistance != Double.MAX_VALUE) {
        val closestStep = points[nearestLocationIndex]
        resultHashMap["closestStep"] = closestStep
        resultHashMap["distance"] = minDistance
        resultHashMap["index"] = nearestLocationIndex
    }
    return resultHashMap
}

fun getHighResolutionIndex(
    wayPoint: LatLng,
    stations: List<Station>,
    path: List<LatLng>
): Int {

    val station = findNearestStation(wayPoint, stations)
    val location = station?.location ?: wayPoint
    // Snaps the nearest station's location, or the waypoint itself when there are no stations,
    // onto the path; this requires a non-empty path, because "index" exists only then.
    return findNearestObjectFromPoints(path, location)["index"] as Int
}

/**
 * Unlike the other nearest-index scans, this uses sphericalDistance and returns 0 for an empty
 * list.
 */
fun findNearestPoint(polyline: List<LatLng>, currentLocation: LatLng): Int {
    var indexVal = 0
    var shortest = Double.MAX_VALUE
    polyline.forEachIndexed { index, it ->
        val distance = sphericalDistance(currentLocation, it)
        if (distance < shortest) {
            shortest = distance
            indexVal = index
        }
    }
    return indexVal
}

/**
 * Walks distanceInMiles forward along points, starting from the point nearest latLng; with empty
 * points, both sublists are empty and the result is null.
 */
fun findLocationFromDistanceWithSpecificLocation(
    points: List<LatLng>,
    latLng: LatLng,
    distanceInMiles: Double,
): LatLng? {
    val nearestIndex = findNearestIndexOfPolyline(points, latLng)
    val findInitialPolyLine = points.subList(nearestIndex, points.size)
    var nearestIndexOfCurrentLocation = -1
    var smallestDistance = Double.MAX_VALUE

    findInitialPolyLine.forEachIndexed { index, point ->
        val distance: Double = distance(point, latLng)
        if (distance < smallestDistance) {
            smallestDistance = distance
            nearestIndexOfCurrentLocation = index
        }
    }

    if (nearestIndexOfCurrentLocation != -1) {
        val polylineFromCurrentLocation =
            findInitialPolyLine.subList(nearestIndexOfCurrentLocation, findInitialPolyLine.size)
        return findLocationFromPolyLineAtDistance(
            distanceInMiles.milesToMeters(),
            polylineFromCurrentLocation,
        )
    }

    return null

}

/**
 * Returns the end of the segment where the running sum first reaches the target; with segments of
 * 100 m and 200 m and a target of 250, it returns the third point.
 */
fun findLocationFromPolyLineAtDistance(
    distanceInMeters: Double,
    polyLinePoints: List<LatLng>,
): LatLng? {
    if (polyLinePoints.isEmpty()) {
        return null
    }
    var runningDistance: Double = 0.0
    var foundLocation: LatLng? = null
    for (index in polyLinePoints.indices) {
        val nextLocation = polyLinePoints.getOrNull(index + 1)
        if (nextLocation != null) {
            runningDistance += sphericalDistance(polyLinePoints[index], nextLocation)
            if (runningDistance >= distanceInMeters) {
                foundLocation = nextLocation
                break
            }
        }
    }
    // When the target exceeds the total length, or there is only one point, the last point is
    // returned.
    return foundLocation ?: polyLinePoints.lastOrNull()
}

fun findNearestIndexOfPolyline(points: List<LatLng>, last: LatLng): Int {
    var index = 0
    var smallest = Double.MAX_VALUE
    points.forEachIndexed { currentIndex, f ->
        val distance: Double = distance(f, last)
        if (smallest > distance) {
            smallest = distance
            index = currentIndex
        }
    }
    return index
}

/**
 * Returns the index of the station nearest the polyline point at distanceInMiles, together with
 * that point's index; reaching the initial length returns the last index of each list.
 */
fun findNearestStationIndexAndPolylineIndex(
    stations: List<Station>,
    points: List<LatLng>,
    distanceOfInitialPolyLine: Double,//in miles
    distanceInMiles: Double,//in miles
): Pair<Int, Int> {
    Log.d(TAG, "findNearestStationIndexAndPolylineIndex: ----------------------------------------------------- ${distanceInMiles >= distanceOfInitialPolyLine} ${points.size}")
    if (distanceInMiles >= distanceOfInitialPolyLine) {
        return Pair(stations.size - 1, points.size - 1)
    }
    //Find the polyline index from the given distance from the start
    var runningDistance = 0.0
    var index = 0
    for (location in points) {
        val nextLocation = points.getOrNull(index + 1)
        if (nextLocation != null) {
            runningDistance += SphericalUtil.computeDistanceBetween(location, nextLocation)
        }
        // With 1-mile segments and a target of 1.5, the loop breaks at index 1, the start point of
        // the segment containing the target; if the target is never reached, index ends at
        // points.size.
        if (runningDistance.metersToMiles() >= distanceInMiles)
            break
        index += 1
    }

    Log.d(TAG, "findNearestStationIndexAndPolylineIndex: index = $index points = ${points.size}")

    // An index past the end, or no stations at all, yields -1 as the station index.
    val stationIndex = points.getOrNull(index)?.let {
        val station = findNearestStationIndex(it, stations)
        Log.d(TAG, "findNearestStationIndexAndPolylineIndex: indexOfStation = $station")
        station
    } ?: -1
    Log.d(TAG, "findNearestStationIndexAndPolylineIndex: -----------------------------------------------------")
    return Pair(stationIndex, index)

}


/**
 * points is treated as the remaining part of an initial polyline, and the target is measured from
 * the initial start; reaching the initial length returns stations.size.
 */
fun findNearestStationIndexWithDistance(
    stations: List<Station>,
    points: List<LatLng>,
    distanceOfInitialPolyLine: Double,//in miles
    distanceInMiles: Double,//in miles
): Int {
    //calculation the distance of the polyline at this position
    val distance = SphericalUtil.computeLength(points).metersToMiles()
    //Find the polyline index from the given distance from the start
    if (distanceInMiles >= distanceOfInitialPolyLine) {
        return stations.size
    }
    var amount: Double = distanceInMiles
    // The part already travelled is subtracted: an initial length of 100 miles, a remaining length
    // of 80 and a target of 30 leave an amount of 10.
    if (distanceOfInitialPolyLine > distance) {
        amount = amount - (distanceOfInitialPolyLine - distance)
    }
    var runningDistance = 0.0
    var index = 0
    for (location in points) {
        val nextLocation = points.getOrNull(index + 1)
        if (nextLocation != null) {
            runningDistance += SphericalUtil.computeDistanceBetween(location, nextLocation)
        }
        if (runningDistance.metersToMiles() >= amount)
            break
        index += 1
    }

    points.getOrNull(index)?.let {

        return findNearestStationIndex(it, stations)
    }
    return -1

}

/**
 * Returns true when the summaries must be rebuilt: the sizes differ, any position has a different
 * latLng or isValid flag, or a summary's isValid differs from the waypoint at the same position;
 * two empty lists return false.
 */
fun checkForNewSummaryPair(
    summaryViewPair: Pair<out List<SummaryView>, out List<CustomWaypoint>>,
    wayPoints: List<CustomWaypoint>
): Boolean {
    if (summaryViewPair.second.size != wayPoints.size) return true
    var isMatch = true
    summaryViewPair.second.forEachIndexed { index, oldWayPoint ->
        isMatch = isMatch && oldWayPoint.latLng == wayPoints.getOrNull(index)?.latLng
                && wayPoints.getOrNull(index) != null &&
                wayPoints.getOrNull(index)?.let { it -> oldWayPoint.isValid == it.isValid } == true
    }
    summaryViewPair.first.forEachIndexed { index, summaryView ->
        isMatch = isMatch && wayPoints.getOrNull(index) != null &&
                wayPoints.getOrNull(index)?.let { summaryView.isValid == it.isValid } == true
    }
    return !isMatch
}

/**
 * Adds minutes using the default Calendar time zone, then formats with "h:mm a  EEE"; only "AM" is
 * shortened here, while the overload below also shortens "PM".
 */
fun addMinutesToTimeForLong(dateLong: Long, minutes: Int): String {
    val date = Date(dateLong)
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.MINUTE, minutes)
    var dateTime = DateTimeUtil.formattedDateTime(calendar.timeInMillis, "h:mm a  EEE")
    dateTime = dateTime.replace("AM", "a")
    return dateTime
}

/**
 * Same as the overload above, but with a caller-supplied pattern, and "AM"/"PM" become "a"/"p".
 */
fun addMinutesToTimeForLong(dateLong: Long, dateFormat: String, minutes: Int): String {
    val date = Date(dateLong)
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.MINUTE, minutes)
    var dateTime = DateTimeUtil.formattedDateTime(calendar.timeInMillis, dateFormat)
    dateTime = dateTime.replace("AM", "a")
    dateTime = dateTime.replace("PM", "p")
    return dateTime
}

/**
 * Miles are floored, so 12.9 gives "12 mi"; kilometres truncate the miles to Int before milesToKm
 * converts them.
 */
fun Number.distanceWithLabel(isMile: Boolean) =
    if (isMile) "${floor(this.toDouble()).toInt()} mi"
    else "${milesToKm(this.toInt())} km"

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level function of the
 * same name, which takes the same (List, LatLng) parameters.
 */
@JvmName("findNearestIndexOfPolylineExt")
fun List<LatLng>.findNearestIndexOfPolyline(last: LatLng): Int = findNearestIndexOfPolyline(this, last)

/**
 * Wrapper with the receiver as the location; -1 still means an empty list.
 */
@JvmName("findNearestStationIndexExt")
fun LatLng.findNearestStationIndex(routeStations: List<Station>): Int = findNearestStationIndex(this, routeStations)

/**
 * Returns the same map as the top-level form, empty when the receiver is empty.
 */
@JvmName("findNearestPointIndexExt")
fun List<LatLng>.findNearestPointIndex(last: LatLng): HashMap<String, Any> = findNearestPointIndex(this, last)
