/*
 * Estimates station ETAs by thinning the polyline to points at least half a mile apart, then
 * walking the stations in order and summing thinned-path length between successive matches. Each
 * search starts at the previous match, so stations are expected in route order. Sums are scaled by
 * the raw-to-thinned length ratio and divided by average speed, and the last station gets the
 * total duration. Any failure is logged and the input stations are returned, possibly with some
 * ETAs already written into them.
 */
package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestIndexOfPolyline
import com.solvefen.android.domain.util.milesToMeters
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StationEtaCalculationOldUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val logs:Logs
) : UseCase<StationEtaCalculateRequest, List<Station>>() {

    override suspend fun execute(param: StationEtaCalculateRequest): List<Station> =
        withContext(ioDispatcher) {
            try {
                // Returns early only when both lists are empty; an empty polyline alone is caught
                // by the null check below, and an empty station list alone makes last() throw,
                // which the outer catch turns into returning the empty input.
                if(param.stations.isEmpty() && param.polyLinePoints.isEmpty())
                    return@withContext param.stations
                val avgSpeed = param.totalDist.toDouble() / param.totalDur
                var d: Double
                var curIndex: Int
                var prevIndex = 0
                val distThld = milesToMeters(0.5)
                var curGeoPoint: LatLng
                var distFromStart = 0.0
                val refinedPolyline = mutableListOf<LatLng>()
                val firstPoint = param.polyLinePoints.firstOrNull()
                val secondPoint = param.polyLinePoints.lastOrNull()
                if(firstPoint == null || secondPoint == null)
                    return@withContext param.stations
                var prevGeoPoint: LatLng = firstPoint
                // Keep a point each time the route has moved at least half a mile from the last kept one
                for (i in param.polyLinePoints.indices) {
                    curGeoPoint = param.polyLinePoints[i]
                    d = SphericalUtil.computeDistanceBetween(prevGeoPoint, curGeoPoint)
                    // Distance is measured from the last kept anchor, not the previous raw point,
                    // and the anchor itself is stored once a point lies half a mile away.
                    if (d >= distThld) {
                        refinedPolyline.add(prevGeoPoint)
                        prevGeoPoint = curGeoPoint
                    }
                }
                refinedPolyline.add(secondPoint)
                val newStations = mutableListOf<Station>()
                val l2 = SphericalUtil.computeLength(param.polyLinePoints)
                val l3 = SphericalUtil.computeLength(refinedPolyline)
                val adjustRatio = l2 / l3
                var indices = ""
                for (station in param.stations) {

                        try {
                            // The nearest index is relative to the sublist, so prevIndex is added
                            // back to make it absolute; the sublist stops before the last point.
                            curIndex =
                                prevIndex + refinedPolyline
                                    .subList(prevIndex, refinedPolyline.lastIndex)
                                    .findNearestIndexOfPolyline(
                                        station.location,
                                    )
                            distFromStart += SphericalUtil.computeLength(
                                refinedPolyline.subList(
                                    prevIndex,
                                    curIndex
                                )
                            )
                            indices += ",$curIndex"
                            station.etaTime = (distFromStart * adjustRatio / avgSpeed).toInt()
                            prevIndex = curIndex
                        } catch (e: Exception) {
                            e.printStackTrace()
                            station.etaTime = (distFromStart * adjustRatio / avgSpeed).toInt()
                        }
                    newStations.add(station)
                }
                newStations.last().etaTime = param.totalDur.toInt()
                newStations
            } catch (ex: Exception) {
                logs.error("StationEtaCalculationUseCase","failed to calculate ETAs ",ex)
                param.stations
            }
        }

}
