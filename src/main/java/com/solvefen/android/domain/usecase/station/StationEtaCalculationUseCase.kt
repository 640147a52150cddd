/*
 * Estimates station ETAs directly on the raw route polyline. Stations are matched in order, each
 * search starting just before the previous match, and the path length between matches is
 * accumulated. Each station gets two ETAs, one from meters over average speed and one from miles
 * over a per-sixty speed, plus the running distance and an index. Per-station failures keep the
 * last distance; any other failure is logged and the input list is returned.
 */
package com.solvefen.android.domain.usecase.station

import android.util.Log
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestIndexOfPolyline
import com.solvefen.android.domain.util.metersToMiles
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StationEtaCalculationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val logs:Logs
) : UseCase<StationEtaCalculateRequest, List<Station>>() {

    private val TAG = "StationEtaCalculationUs"

    override suspend fun execute(param: StationEtaCalculateRequest): List<Station> =
            withContext(ioDispatcher) {
                try {
                    if(param.stations.isEmpty() && param.polyLinePoints.isEmpty())
                        return@withContext param.stations
                    val avgSpeed = param.totalDist.toDouble() / param.totalDur
                    // Miles per (totalDur / 60); for example, 16093.4 m over 20 gives 10 / (1/3) =
                    // 30.
                    val mph = metersToMiles(param.totalDist) / (param.totalDur / 60.0)
                    val firstPoint = param.polyLinePoints.firstOrNull()
                    val secondPoint = param.polyLinePoints.lastOrNull()
                    if (firstPoint == null || secondPoint == null)
                        return@withContext param.stations
                    val newStations = mutableListOf<Station>()
                    var indices = ""
                    var distFromStart = 0.0
                    var prevIndex = 0
                    var curIndex: Int
                    Log.d(TAG, "execute: speed = $avgSpeed")
                    for (station in param.stations) {
                        try {
                            // Index relative to prevIndex within the remaining polyline
                            curIndex =
                                param.polyLinePoints.subList(
                                    prevIndex,
                                    param.polyLinePoints.lastIndex
                                ).findNearestIndexOfPolyline(
                                    station.location,
                                )
                            distFromStart += SphericalUtil.computeLength(
                                param.polyLinePoints.subList(
                                    prevIndex,
                                    curIndex + prevIndex
                                )
                            )
                            // Stepping back one point makes the next subList start at the last
                            // point this length covered, so no segment is skipped or counted
                            // twice; for example, prevIndex 0 with match 5 sums points 0..4, and
                            // prevIndex becomes 4.
                            if(curIndex > 0)
                                curIndex -= 1
                            prevIndex += curIndex
                            indices += ",$prevIndex"
                            station.etaTime = (distFromStart / avgSpeed).toInt()
                            // Truncates to whole units; 5 miles at 30 gives 0.166 and so 0.
                            station.etaTime2 = ((metersToMiles(distFromStart) / mph).toInt())
                            station.distance = distFromStart
                            station.index = prevIndex
                        } catch (e: Exception) {
                            e.printStackTrace()
                            station.etaTime = (distFromStart / avgSpeed).toInt()
                        }
                        newStations.add(station)
                    }
                    // Only etaTime is pinned to the total duration; the last station's etaTime2
                    // keeps its computed value.
                    newStations.last().etaTime = param.totalDur.toInt()
                    newStations
                } catch (ex: Exception) {
                    logs.error("StationEtaCalculationUseCase","failed to calculate ETAs ",ex)
                    param.stations
                }
            }

}
