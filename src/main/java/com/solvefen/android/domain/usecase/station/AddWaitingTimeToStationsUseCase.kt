/*
 * Spreads each stop waypoint's wait time across the route stations on the IO dispatcher, then
 * recomputes every station's fix time from its summed waits. findStopIdx places each waypoint on
 * the station list, and getFixTime turns each total into a time. The same param object is mutated
 * and returned, holding copied stations.
 */
package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.station.AddWaitTimeRequestResponse
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddWaitingTimeToStationsUseCase(
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<AddWaitTimeRequestResponse, AddWaitTimeRequestResponse>() {

    override suspend fun execute(param: AddWaitTimeRequestResponse): AddWaitTimeRequestResponse {
        return withContext(ioDispatcher) {
            var isTimeSpecific = false
            // Fresh maps drop waits left over from an earlier run, so the later sums count only
            // the current waypoints.
            param.stations.forEachIndexed { i, _ ->
                param.stations[i].waitTimes =
                    HashMap() //clear and create Hashmap to store waiting times per stop waypoint
            }
            param.stopWaypoints.forEachIndexed { stopIdx, waypoint ->

                val stopWaypointIdx = findStopIdx(waypoint, param.stations, param.polyStart, param.polyStop)

                if (waypoint.isDuration.not()) {
                    isTimeSpecific =
                        true //a stop that is not a duration makes all station times specific
                }

                // Stations from the matched index onward carry the wait, and earlier ones store
                // 0.0. For example, a waitTime of 15 matched at index 1 over three stations gives
                // 0.0, 15, 15. A match of -1 gives every station the wait.
                param.stations.forEachIndexed { index, station ->
                    if (index >= stopWaypointIdx) {
                        station.waitTimes[stopIdx] = waypoint.waitTime
                    } else {
                        station.waitTimes[stopIdx] = 0.0
                    }
                }
            }
            val stations = mutableListOf<Station>()

            param.stations.forEachIndexed { index, _ ->
                param.stations.getOrNull(index)?.let { station ->
                    station.specificFixTime = getFixTime(
                        station,
                        param.setting,
                        param.stations.getOrNull(index)?.waitTimes?.values?.sum() ?: 0.0,
                        param.daySlider,
                        param.is10Min
                    )
                    // A single flag is applied to all stations: one non-duration waypoint marks
                    // every station as specific.
                    station.isSpecificTime = isTimeSpecific
                    stations.add(param.stations[index])
                }
            }
            param.stations = stations.map { it.copy() }.toList()
            param
        }
    }

}
