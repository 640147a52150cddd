/*
 * Builds a RouteData from parsed GPX tracks in two ways. mapToRouteData walks each segment, sums
 * the time and sphere distance between neighboring points, and picks sparse "turn" points per
 * segment, giving each an even per-point share of the segment totals. mapToRouteDataNew flattens
 * all tracks into one deduplicated point list, takes distance from the path length and duration
 * from a fixed 30 mph, and picks turns once over the whole route. Both then filter the turns the
 * same way: first and last are kept, and a middle turn is kept only if it passes a heading test
 * and lies over 1 km from the last kept turn. Dropped turns pass their distance and time on to the
 * next kept one.
 */
package com.solvefen.android.data.services

import android.util.Log
import com.solvefen.android.domain.model.direction.StepDecodedModel
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.milesToMeters
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import io.ticofab.androidgpxparser.parser.domain.Point
import io.ticofab.androidgpxparser.parser.domain.Track
import kotlin.random.Random
import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Converts the gpx tracks into a simplified [RouteData].
 *
 * @param startPlaceId Place id of the route start
 * @param endPlaceId Place id of the route end
 *
 * @return [RouteData] simplified model of the whole route.
 */
fun List<Track>.mapToRouteData(
    startPlaceId: String = "",
    endPlaceId: String = ""
): RouteData {
    val id = Random.nextInt()
    // Turns = turns on map = Intersections
    val turns = mutableListOf<StepDecodedModel>()
    // Turns kept after filtering by heading and distance
    val steps = mutableListOf<StepDecodedModel>()
    // All data points
    val allData = mutableListOf<LatLng>()
    // Data points segment by segment
    val simplifiedAllData = mutableListOf<List<LatLng>>()
    val allRealStep = mutableListOf<StepDecodedModel>()

    val startTime: DateTime? =
        this.firstOrNull()?.trackSegments?.firstOrNull()?.trackPoints?.firstOrNull()?.time
    val lst = this.map {
        it.trackSegments.map {
            it.trackPoints.map {
                if (it.time != null && startTime != null) {
                    Seconds.secondsBetween(startTime, it.time).seconds
                }
            }
        }
    }

    var totalTime = 0.0
    var totalDistance = 0.0
    // Sums for each segment are added to the route totals before that segment's turns are sampled.
    this.forEach {
        it.trackSegments.forEach {
            var segmentTime = 0.0
            var segmentDistance = 0.0
            // next starts as the first point itself, so the first pass compares that point with
            // itself and adds zero. After each point, next is set to it, so it always holds the
            // preceding point.
            var next: Point? = it.trackPoints.firstOrNull()
            it.trackPoints.forEach {
                if (next != null) {
                    val curr: Point = it
                    // A pair where either time is missing adds nothing to segmentTime. Likewise, a
                    // pair missing a coordinate adds nothing to segmentDistance, so gaps shorten
                    // the totals instead of failing.
                    if (next?.time != null && curr.time != null) {
                        segmentTime += Seconds.secondsBetween(next?.time, curr.time).seconds
                    }
                    if (next?.latitude != null && next?.longitude != null && curr.latitude != null && curr.longitude != null) {
                        next?.let {
                            // computeDistanceBetween returns meters, so segmentDistance and
                            // totalDistance are in meters; points 0.001 degrees of latitude apart
                            // add about 111 m.
                            segmentDistance += SphericalUtil.computeDistanceBetween(
                                LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()),
                                LatLng(curr.latitude!!.toDouble(), curr.longitude!!.toDouble())
                            )
                        }
                    }
                }
                next = it
            }
            totalDistance += segmentDistance
            totalTime += segmentTime

            val distanceBetweenSegments = mutableListOf<LatLng>()
            // Unlike the sums above, this mapping requires every point to have both latitude and
            // longitude.
            it.trackPoints.map { LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()) }.apply {
                distanceBetweenSegments.addAll(this)
            }
            allData.addAll(distanceBetweenSegments)
            simplifiedAllData.add(distanceBetweenSegments.toMutableList())

            // previousTurnPoint and lastIndex are reset for each segment, so turn spacing restarts
            // per segment. The end of one segment and the start of the next both become turns.
            var previousTurnPoint: LatLng? = null
            val segmentCount = distanceBetweenSegments.size
            // Segment totals are split by point count, not gap count: 100 m over 5 points gives 20
            // m per point.
            val perPointDistance = segmentDistance / segmentCount
            val perPointTime = segmentTime / segmentCount
            var lastIndex = 0
            distanceBetweenSegments.forEachIndexed { index, latLng ->
                allRealStep.add(StepDecodedModel(latLng, perPointDistance, perPointTime))


                // Segments up to 3 meters long keep their start, middle and end points
                if (segmentDistance <= 3.0) {
                    // With 5 points, indices 0, 2 and 4 are kept. With 2 points, index 1 matches
                    // both the middle and the end tests, but it is added once because each index
                    // is visited once.
                    if (index == 0 || index == (segmentCount / 2) || index ==(segmentCount - 1)) {
                        // A turn's distance and time cover the points since the last turn: at 20 m
                        // per point, with the last turn at index 3 and this one at index 8, it
                        // gets 100 m.
                        turns.add(
                                StepDecodedModel(
                                        LatLng(latLng.latitude, latLng.longitude),
                                    (perPointDistance * (index - lastIndex)),
                                    (perPointTime * (index - lastIndex))
                                )
                        )

                        previousTurnPoint = LatLng(latLng.latitude, latLng.longitude).let {
                            lastIndex = index
                            it
                        }
                    }
                } else {

                    // The location is Start or End, or far enough from the previous turn
                    if(index == 0 || index == (segmentCount - 1)) {
                    // storing the turn point
                    turns.add(
                        StepDecodedModel(
                            LatLng(latLng.latitude, latLng.longitude),
                            (perPointDistance * (index - lastIndex)),
                            (perPointTime * (index - lastIndex))
                        )
                    )
                    previousTurnPoint = LatLng(latLng.latitude, latLng.longitude).let {
                        lastIndex = index
                        it
                    }
                } else {
                    val pt = LatLng(latLng.latitude, latLng.longitude)
                    // previousTurnPoint is already set by index 0 before any later index
                    // reaches here.
                    val tmpDist = metersToMiles(
                            SphericalUtil.computeDistanceBetween(
                                pt,
                                previousTurnPoint
                        )
                    )
                        // tmpDist is in miles. Any value over 300 also exceeds 15, so both
                        // branches keep every point at least 10 miles away: 12 miles is kept. An
                        // 8-mile point is skipped, and later points keep measuring from the same
                        // earlier turn.
                        if(tmpDist >= if(tmpDist > 300) 15 else 10) {
                            // Store the point if it is at least 10 miles (15 when over 300 miles) from the previous turn
                            turns.add(
                                StepDecodedModel(
                                    LatLng(latLng.latitude, latLng.longitude),
                                    (perPointDistance * (index - lastIndex)),
                                    (perPointTime * (index - lastIndex))
                                )
                            )
                            previousTurnPoint = LatLng(latLng.latitude, latLng.longitude).let {
                                lastIndex = index
                                it
                            }
                        }
                    }
                }
            }
        }
    }

    // Second pass over the turns: previous holds the last kept turn, and distance and time
    // accumulate from it.
    var previous: LatLng? = null
    var distance = 0.0
    var time = 0.0
    turns.forEachIndexed { index, stepDecodedModel ->
        val latLng = stepDecodedModel.latLng
        distance += turns[index].distance
        time += turns[index].duration
        if (index == 0 || index == turns.size - 1) {
            steps.add(
                StepDecodedModel(
                    latLng,
                    distance,
                    time
                )
            )
        } else {
            // computeHeading gives degrees from this point toward previous, from -180 to 180.
            // Negative values get 180 added, so resultant lies from 0 to 180. A heading of -90
            // becomes 90 and passes the > 2 test, while -179 becomes 1 and fails.
            val heading = SphericalUtil.computeHeading(latLng, previous)
            // Meters divided by 1000, so the test below needs more than 1 km between this point
            // and the last kept turn.
            val distance2 = SphericalUtil.computeDistanceBetween(latLng, previous) / 1000

            val resultant = if (heading < 0) heading + 180 else heading
            if (resultant > 2 && distance2 > 1) {
                steps.add(StepDecodedModel(latLng, distance, time))
            } else {
                // A dropped turn skips the reset below, so its distance and time roll into the
                // next kept step: turns of 5, 3 and 4 with the middle one dropped give steps of 5
                // and 7. previous also stays on the last kept turn.
                return@forEachIndexed
            }
        }
        previous = latLng
        distance = 0.0
        time = 0.0
    }


    val poly = this.map {
        it.trackSegments.map { it.trackPoints.map { LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()) } }
    }


    // totalDistance is in miles, totalDist in whole meters (truncated), and totalDur in truncated
    // seconds from the time stamps. With no points, start and end fall back to 0.0, 0.0.
    return RouteData(
        id = id,
        totalDistance = metersToMiles(totalDistance).toDouble(),
        totalDuration = totalTime,
        totalDist = totalDistance.toInt(),
        totalDur = totalTime.toInt(),
        stepDecodedModelList = turns.map { it.latLng }.toMutableList(),
        filteredModelList = steps.map { it.latLng }.toMutableList(),
        startLocation = LatLng(
            this.firstOrNull()?.trackSegments?.firstOrNull()?.trackPoints?.firstOrNull()?.latitude
                ?: 0.0,
            this.firstOrNull()?.trackSegments?.firstOrNull()?.trackPoints?.firstOrNull()?.longitude
                ?: 0.0
        ),
        endLocation = LatLng(
            this.lastOrNull()?.trackSegments?.lastOrNull()?.trackPoints?.lastOrNull()?.latitude
                ?: 0.0,
            this.lastOrNull()?.trackSegments?.lastOrNull()?.trackPoints?.lastOrNull()?.longitude
                ?: 0.0
        ),

        startLocationFromPoint = LatLng(
            this.firstOrNull()?.trackSegments?.firstOrNull()?.trackPoints?.firstOrNull()?.latitude
                ?: 0.0,
            this.firstOrNull()?.trackSegments?.firstOrNull()?.trackPoints?.firstOrNull()?.longitude
                ?: 0.0
        ),
        endLocationFromPoint = LatLng(
            this.lastOrNull()?.trackSegments?.lastOrNull()?.trackPoints?.lastOrNull()?.latitude
                ?: 0.0,
            this.lastOrNull()?.trackSegments?.lastOrNull()?.trackPoints?.lastOrNull()?.longitude
                ?: 0.0
        ),
        polyLine = "",
        locationsTracks = poly,
        isImported = true,
        startPlaceId = startPlaceId,
        endPlaceId = endPlaceId
    )
}


/**
 * Uses the same turn sampling and filtering as mapToRouteData, but over one flattened point list,
 * with estimated distance and duration and no per-segment split.
 */
fun List<Track>.mapToRouteDataNew(
    startPlaceId: String = "",
    endPlaceId: String = ""
): RouteData {
    val id = Random.nextInt()
    // Turns = turns on map = Intersections
    val turns = mutableListOf<StepDecodedModel>()
    // Turns kept after filtering by heading and distance
    val steps = mutableListOf<StepDecodedModel>()
    // All data points
    val allData = mutableListOf<LatLng>()

    val allRealStep = mutableListOf<StepDecodedModel>()


    val trackS =  this.map {
        it.trackSegments.map {
             it.trackPoints.filterNotNull()
        }.flatten()
    }.flatten()


    // toSet removes duplicates by Point equality and keeps the order in which points were first
    // seen.
    val disSet = trackS.toSet()
    // Any exception while converting, such as a point without coordinates, is logged and leaves
    // finList empty.
    val finList = try {
        disSet.map { i -> LatLng(i.latitude!!.toDouble(), i.longitude!!.toDouble()) }

    } catch (e: Exception) {
        e.printStackTrace()
        Log.e(
            "TAG",
            "mapToRouteDataNew: ",
            e
        )
        listOf()
    }



    // computeLength sums meters along the list in order, converted here to miles. At 30 mph, 15
    // miles gives 3600 × 0.5 = 1800 seconds.
    val distAvailable = metersToMiles(SphericalUtil.computeLength(finList))
    // Duration estimated at 30 miles per hour
    val timeRequired = 3600 * (distAvailable / 30)


    val distArray  = mutableListOf<String>()

    // One encoded polyline per track, its segments joined; these !! are outside the try.
    this.forEach {
        val res = it.trackSegments.map { it.trackPoints.map { LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()) } }.flatten()
        val i1 = res.firstOrNull()
        val i2 = res.lastOrNull()
        Log.d(
            "TAG",
            "mapToRouteDataNew:Segments F = $i1 L = $i2 ")
        distArray.add(PolyUtil.encode(res))
    }

    allData.addAll(finList)
    val count = finList.count()

    // Per-point share in miles and seconds: 60 miles over 120 points gives 0.5 mile each. Turn
    // distances here are therefore in miles, not meters as in mapToRouteData.
    val intervalDist = distAvailable / count
    val intervalTime = timeRequired / count
    val startLatLng = LatLng(
        finList?.firstOrNull()?.latitude
            ?: 0.0,
        finList?.firstOrNull()?.longitude
            ?: 0.0
    )
    val endLatLng = LatLng(
        finList?.lastOrNull()?.latitude
            ?: 0.0,
        finList?.lastOrNull()?.longitude
            ?: 0.0
    )

    // Drops every point equal to the route's start or end coordinates. Index 0 of p2 is then the
    // first other point, so the sampled turns begin and end at inner points.
    val p2 = finList.filter {
        val side = it.latitude == startLatLng.latitude && it.longitude  == startLatLng.longitude
        val side2 = it.latitude == endLatLng.latitude && it.longitude  == endLatLng.longitude
        side.not() && side2.not()
    }

    var previousTurnPoint: LatLng? = null
    // lastIndex counts positions in p2, so a turn's distance is intervalDist times the number of
    // p2 points since the previous turn.
    var lastIndex = 0
    // Index 0 is always stored as a turn and seeds previousTurnPoint for the distance test.
    p2.forEachIndexed { index, latLng ->
        allRealStep.add(StepDecodedModel(LatLng(latLng.latitude, latLng.longitude), intervalDist, intervalTime))

            if(index == 0 || index == (p2.count() - 1)) {
                // storing the turn point
                turns.add(
                    StepDecodedModel(
                        LatLng(latLng.latitude, latLng.longitude),
                        (intervalDist * (index - lastIndex)),
                        (intervalTime * (index - lastIndex))
                    )
                )
                previousTurnPoint = LatLng(latLng.latitude, latLng.longitude).let {
                    lastIndex = index
                    it
                }
            } else {
                val pt = LatLng(latLng.latitude, latLng.longitude)
                val tmpDist = metersToMiles(
                    SphericalUtil.computeDistanceBetween(
                        pt,
                        previousTurnPoint
                    )
                )


                // The same effective 10-mile spacing as in mapToRouteData, but measured across the
                // whole route rather than within each segment.
                if(tmpDist >= if (tmpDist > 300) 15 else 10) {
                    // Store the point if it is at least 10 miles (15 when over 300 miles) from the previous turn
                    turns.add(
                        StepDecodedModel(
                            LatLng(latLng.latitude, latLng.longitude),
                            (intervalDist * (index - lastIndex)),
                            (intervalTime * (index - lastIndex))
                        )
                    )
                    previousTurnPoint = LatLng(latLng.latitude, latLng.longitude).let {
                        lastIndex = index
                        it
                    }
                }
            }
    }



    // The same heading and 1 km filter as in mapToRouteData, except that the rolled-up distances
    // are in miles.
    var previous: LatLng? = null
    var distance = 0.0
    var time = 0.0
    turns.forEachIndexed { index, stepDecodedModel ->
        val latLng = stepDecodedModel.latLng
        distance += turns[index].distance
        time += turns[index].duration
        if (index == 0 || index == turns.size - 1) {
            steps.add(
                StepDecodedModel(
                    latLng,
                    distance,
                    time
                )
            )
        } else {
            val heading = SphericalUtil.computeHeading(latLng, previous)
            val distance2 = SphericalUtil.computeDistanceBetween(latLng, previous) / 1000

            val resultant = if (heading < 0) heading + 180 else heading
            if (resultant > 2 && distance2 > 1) {
                steps.add(StepDecodedModel(latLng, distance, time))
            } else {
                return@forEachIndexed
            }
        }
        previous = latLng
        distance = 0.0
        time = 0.0
    }


    // totalDist turns the mile estimate back into whole meters. polyLine encodes the deduplicated
    // points in order, while importedPolyLines holds one encoding per track.
    return RouteData(
        id = id,
        totalDistance = distAvailable,
        totalDuration = timeRequired,
        totalDist = milesToMeters(distAvailable).toInt(),
        totalDur = timeRequired.toInt(),
        stepDecodedModelList = turns.map { it.latLng }.toMutableList(),
        filteredModelList = steps.map { it.latLng }.toMutableList(),
        startLocation = startLatLng,
        endLocation = endLatLng,

        startLocationFromPoint = startLatLng,
        endLocationFromPoint = endLatLng,
        polyLine = PolyUtil.encode(allData) ?: "",
        importedPolyLines = distArray,
        startPlaceId = startPlaceId,
        endPlaceId = endPlaceId
    )
}
