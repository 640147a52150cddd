/*
 * Gives each station an index into the route polyline by searching, in station order, for the
 * nearest point at or after the previous station's index, so stations are expected to be ordered
 * along the route. The work runs on the injected dispatcher. If any step outside the per-station
 * search throws, the error is logged and the input stations are returned unchanged.
 */
package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestIndexOfPolyline
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StationIndexCalculationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    val logs: Logs,
) : UseCase<StationEtaCalculateRequest, List<Station>>() {

    private val TAG = "StationEtaCalculationUs"

    override suspend fun execute(param: StationEtaCalculateRequest): List<Station> {
        return withContext(ioDispatcher) {
            try {
                if (param.stations.isEmpty() && param.polyLinePoints.isEmpty()) return@withContext param.stations

                val polylinePoints = param.polyLinePoints
                val firstPoint = param.polyLinePoints.firstOrNull()
                val lastPoint = param.polyLinePoints.lastOrNull()
                // With no polyline points there is nothing to match against, so the stations come
                // back without new indices.
                if (firstPoint == null || lastPoint == null) return@withContext param.stations

                val stations = mutableListOf<Station>()
                var index = 0
                for (station in param.stations) {
                    try {
                        // The search covers only the slice from the current offset up to the last
                        // point, and the found index is stepped back by one before being added to
                        // the running total; e.g. offset 4 and a nearest slice index of 3 give
                        // index 6, and the next station's search starts at point 6.
                        index += findNearestIndexOfPolyline(
                            polylinePoints.subList(index, polylinePoints.lastIndex),
                            station.location,
                        ).let { i ->
                            if (i > 0) i - 1 else i
                        }
                        station.index = index
                    } catch (e: Exception) {
                        // A station whose search throws keeps its existing index and is still
                        // added, so the output holds every input station in order.
                        e.printStackTrace()
                    }
                    stations.add(station)
                }
                return@withContext stations
            } catch (e: Exception) {
                logs.error("StationEtaCalculationUseCase", "failed to calculate ETAs ", e)
                return@withContext param.stations
            }
        }
    }
}
