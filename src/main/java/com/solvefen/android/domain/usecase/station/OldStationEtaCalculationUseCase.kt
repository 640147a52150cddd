/*
 * Estimates an ETA for each station on a route. It resamples the route polyline at half-mile
 * steps, finds each station's nearest resampled point, and divides the scaled distance up to that
 * point by the route's average speed. Stations are updated in place and returned in input order.
 * The last station is pinned to the total duration.
 */
package com.solvefen.android.domain.usecase.station

import android.util.Log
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

class OldStationEtaCalculationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UseCase<StationEtaCalculateRequest, List<Station>>() {

    private val TAG = "StationEtaCalculationUs"

    override suspend fun execute(param: StationEtaCalculateRequest): List<Station> =
        withContext(ioDispatcher) {
            // Distance per unit of totalDur, so ETAs come out in totalDur's unit; for example,
            // 10000 over 1000 gives 10.
            val avgSpeed = param.totalDist.toDouble() / param.totalDur
            var d: Double
            var curIndex = 0
            val distThld = milesToMeters(0.5)
            var nextThld = distThld
            var prevGeoPoint = param.polyLinePoints.first()
            var curGeoPoint: LatLng
            var distFromStart = 0.0
            val refinedPolyline = mutableListOf<LatLng>()
            refinedPolyline.add(prevGeoPoint)
            // Resample the polyline with a point every half mile of accumulated distance
            for (i in param.polyLinePoints.indices) {
                curGeoPoint = param.polyLinePoints[i]
                d = SphericalUtil.computeDistanceBetween(prevGeoPoint, curGeoPoint)
                prevGeoPoint = curGeoPoint
                distFromStart += d
                // Cumulative distance is compared with the next half-mile mark (about 804.7 m),
                // and the mark moves forward one step per kept point.
                if (distFromStart >= nextThld) {
                    refinedPolyline.add(curGeoPoint)
                    nextThld += distThld
                }
            }
            // The end point is always appended so the resampled line reaches the route's end, even
            // if it was just added above.
            refinedPolyline.add(param.polyLinePoints.last())
            val newStations = mutableListOf<Station>()
            val l2 = SphericalUtil.computeLength(param.polyLinePoints)
            val l3 = SphericalUtil.computeLength(refinedPolyline)
            // Chords between resampled points cut corners, so the resampled length is at most the
            // raw length and this ratio scales distances back up.
            val adjustRatio = l2 / l3
            Log.d(TAG, "execute: totalDur = ${param.totalDur} tota")
            Log.d(TAG, "execute: d1 = $l2 d2 = $l3")
            for (station in param.stations) {
                curIndex = refinedPolyline.findNearestIndexOfPolyline(station.location)
                // subList excludes curIndex, so this measures up to the point before the nearest
                // one; for example, d = 2000 with ratio 1.02 and speed 10 gives 204.
                d = SphericalUtil.computeLength(refinedPolyline.subList(0, curIndex))
                station.etaTime = (d * adjustRatio / avgSpeed).toInt()
                newStations.add(station)
                val i = curIndex
                val msg = "execute: $i ${station.icao} = $d,${station.etaTime}"
                Log.d(TAG, msg)
            }
            // Needs at least one station, because an empty list makes this index -1 and throw; an
            // empty polyline already throws at first().
            newStations[newStations.lastIndex].etaTime = param.totalDur.toInt()
            newStations
        }

}
