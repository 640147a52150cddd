/*
 * Holds a directions request with its mapped routes and waypoints, and converts a Google Maps
 * DirectionsRoute into RouteData. The conversion walks every leg and step once. It sums distances
 * and durations, gathers every decoded point for the encoded line, and records each step's
 * instruction under its first coordinate. In the same walk it thins each step's points to key
 * points, and a second pass then thins those across the whole route by bearing and distance.
 */
package com.solvefen.android.domain.model

import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.direction.StepDecodedModel
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.milesToMeters
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.model.DirectionsRoute
import kotlin.random.Random

/**
 * directionRequest, routes and waypoint are var, so a held instance can change in place;
 * initialRouteCount defaults to 0.
 */
data class DirectionData(
    var directionRequest: DirectionRequest,
    var routes: List<RouteData>,
    var waypoint: List<CustomWaypoint>,
    val initialRouteCount: Int = 0
) {
    /**
     * Rebuilt on each read as "start to end", then a newline and the waypoint names separated by
     * ", ". With no waypoints the text ends in a newline and a space.
     */
    val routeTitle: String
        get() = "${directionRequest.startAddress.toString()} to ${directionRequest.endAddress.toString()} \n " +
                "${if (directionRequest.waypoints.isEmpty()) "" else directionRequest.waypoints.joinToString { it.name }}"

}

/**
 * Needs at least one leg, and the outer steps of the first and last legs must each decode to at
 * least one point; otherwise first() or last() throws NoSuchElementException. Each call draws a
 * new random id.
 */
fun DirectionsRoute.mapToRouteData(
    startPlaceId: String = "",
    endPlaceId: String = ""
): RouteData = run {
    val random = Random.nextInt()
    val startLatLng =
        LatLng(
            legs.first().startLocation.lat,
            legs.first().startLocation.lng
        )

    val endLatLng =
        LatLng(
            legs.last().endLocation.lat,
            legs.last().endLocation.lng
        )

    val leadingLatLng =
        LatLng(
            legs.first().steps.first().polyline.decodePath().first().lat,
            legs.first().steps.first().polyline.decodePath().first().lng
        )

    val tailLatLng =
        LatLng(
            legs.last().steps.last().polyline.decodePath().last().lat,
            legs.last().steps.last().polyline.decodePath().last().lng
        )
    val listKeyRandomPoint = ArrayList<StepDecodedModel>()
    val listStepKeyRandomPoint = ArrayList<StepDecodedModel>()
    val listRoutePoints = ArrayList<LatLng>()
    val listCloneRoutePoints = ArrayList<StepDecodedModel>()
    var distanceInMiles = 0.0
    // durationInMiles sums seconds and is passed on as totalDuration.
    var durationInMiles = 0.0
    var distanceInInt = 0
    var durationInInt = 0
    val instructionMap = LinkedHashMap<String, Instruction>()

    legs.forEach { leg ->
        distanceInMiles += metersToMiles(leg.distance.inMeters)
        durationInMiles += leg.duration.inSeconds
        // Int plus the Long meter count gives a Long, which is narrowed back to Int on each leg,
        // so totals past Int.MAX_VALUE meters wrap.
        distanceInInt = (distanceInInt + leg.distance.inMeters).toInt()
        durationInInt = (durationInInt + leg.duration.inSeconds).toInt()
        leg.steps.forEach { step ->
            val distanceMiles = metersToMiles(step.distance.inMeters)
            val durationTime = step.duration.inSeconds
            val decodedPolyline = step.polyline.decodePath()
            listRoutePoints.addAll(
                decodedPolyline.map { point ->
                    LatLng(point.lat, point.lng)
                }
            )

            decodedPolyline.firstOrNull()?.let { latLng ->
                val coordStart = "${latLng.lat},${latLng.lng}"
                // A later step that starts at the exact same "lat,lng" replaces the earlier
                // instruction. Steps with no decoded points add no entry, and a null
                // htmlInstructions becomes an empty string.
                instructionMap[coordStart] =
                    Instruction(step.htmlInstructions ?: "", distanceMiles, step.maneuver)
            }

            var iii = 0
            var lastIndex = 0
            var lastAddedKeyPoint: LatLng? = null
            val amountOfPoints = decodedPolyline.size
            val stepsDistanceMetres = milesToMeters(distanceMiles)
            val stepsDurationInSec = durationTime.toDouble()

            // Splits the step evenly across its points: a 1000 m step with 5 points gives 200 m
            // per part. With zero points these values are Infinity or NaN, but they go unused
            // because the loop below never runs.
            val distancePerPartMetres = stepsDistanceMetres / amountOfPoints.toDouble()
            val durationPerPartSecond = stepsDurationInSec / amountOfPoints.toDouble()

            // Short steps keep their first, middle and last points; longer steps keep their
            // ends plus points far enough from the previously kept one.
            decodedPolyline.forEach { point ->
                listCloneRoutePoints.add(
                    StepDecodedModel(
                        LatLng(point.lat, point.lng),
                        distancePerPartMetres,
                        durationPerPartSecond
                    )
                )
                if (distanceMiles <= 3.0) {
                    // Keeps indices 0, n/2 and n-1, each only once even when they coincide. With 5
                    // points it keeps 0, 2 and 4, which carry 0, 400 and 400 m in the 1000 m
                    // example, since each kept point gets the parts counted since lastIndex.
                    if (iii == 0 || iii == amountOfPoints / 2 || iii == amountOfPoints - 1) {
                        listStepKeyRandomPoint.add(
                            StepDecodedModel(
                                LatLng(point.lat, point.lng),
                                distancePerPartMetres * (iii - lastIndex),
                                durationPerPartSecond * (iii - lastIndex)
                            )
                        )
                        lastAddedKeyPoint = LatLng(point.lat, point.lng)
                        lastIndex = iii
                    }
                } else if (iii == 0 || iii == amountOfPoints - 1) {
                    // Index 0 also sets lastAddedKeyPoint, so the distance check below never
                    // receives null.
                    listStepKeyRandomPoint.add(
                        StepDecodedModel(
                            LatLng(point.lat, point.lng),
                            distancePerPartMetres * (iii - lastIndex),
                            durationPerPartSecond * (iii - lastIndex)

                        )
                    )
                    lastAddedKeyPoint = LatLng(point.lat, point.lng)
                    lastIndex = iii
                } else {

                    // Shadows the step distance with the gap to the last kept point. Because the
                    // 15 threshold applies only to gaps over 300, an inner point is kept exactly
                    // when its gap is at least 10.
                    val distanceMiles = metersToMiles(
                        SphericalUtil.computeDistanceBetween(
                            LatLng(point.lat, point.lng),
                            lastAddedKeyPoint
                        )
                    )
                    val plusValue = if (distanceMiles > 300) {
                        15
                    } else {
                        10
                    }
                    if (distanceMiles >= plusValue.toDouble()) {
                        listStepKeyRandomPoint.add(
                            StepDecodedModel(
                                LatLng(point.lat, point.lng),
                                distancePerPartMetres * (iii - lastIndex),
                                durationPerPartSecond * (iii - lastIndex)
                            )
                        )
                        lastAddedKeyPoint = LatLng(point.lat, point.lng)
                        lastIndex = iii
                    }

                }
                iii++
            }

        }
    }
    var heading: Double
    var forwardAzimuth: LatLng? = null

    // The iterator and the index advance together, so latLng is always element i. Distances and
    // durations of skipped points accumulate onto the next kept point and then reset.
    val iterator = listStepKeyRandomPoint.iterator()
    val sum = listStepKeyRandomPoint.size
    var sumDistance = 0.0
    var sumDurationTime = 0.0

    for (i in 0..<sum){
        var latLng: LatLng = iterator.next().latLng

        sumDistance += listStepKeyRandomPoint[i].distance
        sumDurationTime += listStepKeyRandomPoint[i].duration

        // The route's first and last key points are always kept, and a single point is added only
        // once; an empty list yields no filtered points.
        if (i == 0 || i == listStepKeyRandomPoint.size - 1) {
            listKeyRandomPoint.add(
                StepDecodedModel(latLng, sumDistance, sumDurationTime)
            )
            forwardAzimuth = latLng
            sumDistance = 0.0
            sumDurationTime = 0.0
        } else if (i > 0) {
            // computeHeading returns degrees in [-180, 180), and negatives are shifted by 180, so
            // -30 becomes 150. A middle point is kept only if the result is above 2 and the point
            // lies more than 1 km from the last kept one, so headings from 0 to 2 or from -180 to
            // -178 never qualify.
            heading = SphericalUtil.computeHeading(latLng, forwardAzimuth)
            val differenceKm: Double =
                SphericalUtil.computeDistanceBetween(latLng, forwardAzimuth) / 1000
            if(heading < 0.0){
                heading = 180.0 + heading
            }
            if (heading > 2.0 && differenceKm > 1) {
                listKeyRandomPoint.add(
                    StepDecodedModel(latLng, sumDistance, sumDurationTime)
                )
                forwardAzimuth = latLng
                sumDistance = 0.0
                sumDurationTime = 0.0
            }
        }
    }
    // points and newPoints are separate lists, built from the per-step and the kept key points.
    val points = listStepKeyRandomPoint.map { it.latLng }.toMutableList()
    val newListKeyPoint: MutableList<LatLng> =
        listKeyRandomPoint.map { it.latLng }.toMutableList()

    // stepDecodedModelList gets all first-pass key points and filteredModelList the second-pass
    // subset, while polyLine encodes every decoded point.
    RouteData(
        id = random,
        totalDistance = distanceInMiles,
        totalDuration = durationInMiles,
        totalDist = distanceInInt,
        totalDur = durationInInt,
        stepDecodedModelList = points,
        filteredModelList = newListKeyPoint,
        startLocation = startLatLng,
        endLocation = endLatLng,
        startLocationFromPoint = leadingLatLng,
        endLocationFromPoint = tailLatLng,
        polyLine = PolyUtil.encode(listRoutePoints) ?: "",
        startPlaceId = startPlaceId,
        endPlaceId = endPlaceId,
        distanceOfInstruction = instructionMap
    )
}
