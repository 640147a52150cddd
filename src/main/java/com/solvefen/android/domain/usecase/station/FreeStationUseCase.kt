/*
 * Picks stations along a route polyline, flags them for the map and returns them in route order.
 * The work runs on the injected IO dispatcher. A first search against the free-miles limit covers
 * the opening stretch. Repeated searches then walk forward, each reaching an even share of the
 * remaining route length and cutting the station and polyline lists past each match. Station
 * objects from the request are changed in place (tempId, showOnMap, isEmptyCircle), and any
 * exception is logged and answered with the request's station list as given.
 */
package com.solvefen.android.domain.usecase.station

import android.util.Log
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.station.FreeStationRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestStationIndexAndPolylineIndex
import com.solvefen.android.domain.util.metersToMiles
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FreeStationUseCase(private val ioDispatcher: CoroutineDispatcher, private val logs: Logs) :
    UseCase<FreeStationRequest, List<Station>>() {

    override suspend fun execute(param: FreeStationRequest): List<Station> =
        withContext(ioDispatcher) {
            Log.d(":FreeStationUseCase", "execute: ${param.freeMilesLimit}")
            Log.d(":FreeStationUseCase", "execute: ${param.freeMileInterval}")

            val resultList = try {

                // Tags each station with its position as tempId; apply changes and returns the
                // same objects, so the request's stations carry these ids too.
                var stations = param.stations.mapIndexed { index, station -> station.apply { tempId = index } }.toMutableList()

                var freeStationList = mutableListOf<Station>()

                // As used below, the pair's first value is a station index, negative when nothing
                // qualifies, and its second is a polyline index from which later searches resume.
                var nearestStationIndexAndPolyLineIndex =
                    findNearestStationIndexAndPolylineIndex(
                        param.stations,
                        param.polyLinePoints,
                        param.initialRouteDistance,
                        param.freeMilesLimit
                    )

                // If there is an index for the first time, then we do the following onwards from this point.
                if (nearestStationIndexAndPolyLineIndex.first >= 0) {
                    (0..nearestStationIndexAndPolyLineIndex.first).forEach {
                        // Every station up to and including the first match is shown; getOrNull
                        // skips an index past the end of the list.
                        stations.getOrNull(it)?.apply {
                            showOnMap = true
                            freeStationList.add(stations[it])
                        }

                    }
                }

                // Route length in whole miles minus the free part, e.g. a 250.7-mile polyline with
                // a 50-mile limit gives 250 - 50 = 200.
                val remainingMiles =
                    metersToMiles(SphericalUtil.computeLength(param.polyLinePoints)).toInt() - param.freeMilesLimit

                // Number of interval steps, truncated to Int: 200 remaining miles at a 60-mile
                // interval gives 3.
                val miles = (remainingMiles / param.freeMileInterval).toInt()

                // Spreads the remaining miles evenly over those steps, so each search reaches a
                // little past the nominal interval: 200 / 3 is about 66.7 miles.
                val dividedByDistance = remainingMiles.toDouble() / miles.toDouble()

                // subList returns views of the same lists, so later slices narrow the window
                // without copying; a first index of -1 makes this window start at 0 and keep the
                // whole list.
                var remainingStations = stations.subList(
                    nearestStationIndexAndPolyLineIndex.first + 1,
                    stations.size
                )
                var tempPolylinePoints = param.polyLinePoints.subList(
                    nearestStationIndexAndPolyLineIndex.second,
                    param.polyLinePoints.size
                )

                // Runs miles + 1 rounds because the range is inclusive; each round searches only
                // the stations and points after the previous match.
                for (step in 0..miles) {
                    nearestStationIndexAndPolyLineIndex =
                        findNearestStationIndexAndPolylineIndex(
                            remainingStations,
                            tempPolylinePoints,
                            param.initialRouteDistance,
                            dividedByDistance
                        )

                    // When no station is within reach, every remaining station is appended, only
                    // the last one is shown, and the loop ends.
                    if (nearestStationIndexAndPolyLineIndex.first < 0) {
                        remainingStations.forEachIndexed { index, station ->
                            station.showOnMap = index == remainingStations.size - 1
                            freeStationList.add(station)
                        }
                        break

                    } else {
                        (0..nearestStationIndexAndPolyLineIndex.first - 1).forEach {
                            if (stations.getOrNull(it) != null) {
                                // Stations passed over before this match are shown as empty
                                // circles.
                                remainingStations[it].apply {
                                    showOnMap = true
                                    isEmptyCircle = true
                                }

                                freeStationList.add(remainingStations[it])
                            }
                        }
                    }

                    // The matched station itself is shown as a filled marker, clearing any
                    // empty-circle flag set earlier.
                    remainingStations.getOrNull(nearestStationIndexAndPolyLineIndex.first)?.apply {
                        isEmptyCircle = false
                        showOnMap = true
                        freeStationList.add(remainingStations[nearestStationIndexAndPolyLineIndex.first])
                    }
                    // Both windows move past the match, so the next round starts after it.
                    remainingStations = remainingStations.subList(
                        nearestStationIndexAndPolyLineIndex.first + 1,
                        remainingStations.size
                    )
                    tempPolylinePoints = tempPolylinePoints.subList(
                        nearestStationIndexAndPolyLineIndex.second,
                        tempPolylinePoints.size
                    )
                }
                freeStationList
            } catch (e: Exception) {
                // On any exception the caller gets the request's station list back instead of a
                // partial selection.
                logs.error(TAG, "failed to calculate ETAs ", e)
                param.stations
            }
            return@withContext resultList
        }

    companion object {
        private const val TAG = "FreeStationUseCase"
    }
}
