/*
 * Rebuilds a route view from the user's current position when a refresh is due. It trims the
 * selected route's polyline so it begins at the point nearest the user, keeps only stop waypoints
 * that still lie along that trimmed path, and recomputes station miles and ETAs starting from the
 * nearest station. The start place comes from a city lookup on the current coordinates, or failing
 * that from the first remaining station. All work runs on the injected dispatcher, and a skipped
 * refresh, a failed distance check or any exception returns null.
 */
package com.solvefen.android.domain.usecase.ufl

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.direction.UFLRequest
import com.solvefen.android.domain.model.direction.UFLResponse
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.distance
import com.solvefen.android.domain.util.findNearestPointIndex
import com.solvefen.android.domain.util.findNearestStationIndex
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.milesToMeters
import com.solvefen.android.domain.util.sphericalDistance
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Minutes

class PerformUFLUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository,
    private val userRepository: UserRepository,
    private val logs: Logs
) : UseCase<UFLRequest, UFLResponse?>() {
    companion object {
        const val TAG = "PerformUFLUseCase"
    }

    override suspend fun execute(param: UFLRequest): UFLResponse? {
        return withContext(ioDispatcher) {
            try {
                val _setting = settingRepository.getSetting()

                val min = Minutes.minutesBetween(
                    DateTime(param.routeDirectionRequest.uflPerformTime),
                    DateTime.now()
                ).minutes
                // Counts whole minutes since the last perform time. For example, a run 9 minutes
                // ago gives 9, which is under 10, so it returns null unless ignoreUpdateTime is
                // set.
                if (min < 10 && !param.ignoreUpdateTime) return@withContext null

                val selectedRoute = param.routes.lastOrNull { it.selected }?.polyLinePoints ?: listOf()
                // With no selected route, both ends fall back to the current location. Both
                // distances are then 0, which fails the 15-mile check below.
                val distanceToStart = metersToMiles(param.currentLocation.sphericalDistance(selectedRoute.firstOrNull() ?: param.currentLocation))
                val distanceToEnd = metersToMiles(param.currentLocation.sphericalDistance(selectedRoute.lastOrNull() ?: param.currentLocation))
                // The user must be at least 15 miles from both the start and the end. Being close
                // to either end returns null.
                if (distanceToStart >= 15 && distanceToEnd >= 15) {
                    // The nearest point's position is read from the returned map under "index". It
                    // becomes 0 when that key is missing or not an Int.
                    val currentIndex: Int = (selectedRoute.findNearestPointIndex(param.currentLocation)["index"] as? Int) ?: 0
                    val selectedRouteIndex = param.routes.indexOfFirst { it.selected }
                    val routes: List<RouteData> = param.routes.map { it.copy() }.toList()
                    val newLocation: MutableList<LatLng> =
                        selectedRoute.subList(currentIndex, selectedRoute.size).toMutableList()
                    routes.getOrNull(selectedRouteIndex)?.locations = newLocation
                    // Instructions are emptied rather than trimmed along with the points.
                    routes.getOrNull(selectedRouteIndex)?.htmlInstructions = mutableListOf()

                    val findCityResponse = userRepository.findCity(
                        FindCityRequest(
                            param.currentLocation.latitude,
                            param.currentLocation.longitude,
                            param.ska
                        )
                    )

                    // startPlace stays null when findCity returns null. A non-numeric icao becomes
                    // -1.
                    var startPlace = findCityResponse?.let {
                        param.startPlace.copy(
                            icao = it.icao.toIntOrNull() ?: -1,
                            lat = param.currentLocation.latitude.toString(),
                            lng = param.currentLocation.longitude.toString(),
                            name = it.name,
                            state = it.state,
                            tz = it.tz,
                            tzid = it.tzId
                        )
                    }

                    val oldStopWaypoints = param.stopWaypoints
                    // A waypoint is kept only if it lies within 5 miles of the trimmed path,
                    // measured geodesically on an open path (not-found gives -1). It must also be
                    // more than 5 miles from the current position.
                    val stopWaypoints = oldStopWaypoints.filter {
                        PolyUtil.locationIndexOnEdgeOrPath(
                            it.latLng,
                            newLocation,
                            false,
                            true,
                            milesToMeters(5)
                        ) != -1 &&
                                param.currentLocation.sphericalDistance(it.latLng) > milesToMeters(
                            5
                        )
                    }

                    val stationIndex = param.currentLocation.findNearestStationIndex(param.stations)
                    // When no nearest station is found (-1), the stations pass through with their
                    // miles and ETAs unchanged.
                    val oldStationList = if (stationIndex != -1) {
                        val newStationList = param.stations.subList(stationIndex, param.stations.size)
                        var acc = 0.0
                        // The stations are the same objects as in param.stations, so setting
                        // etaTime and miles here also changes the caller's list.
                        newStationList.mapIndexed { index, station ->
                            if (index == 0) {
                                // The nearest station becomes the origin. Later distances add up
                                // station to station from it, not from the user's position.
                                station.etaTime = 0
                                station.miles = 0.0
                            } else {
                                val point1 = newStationList.getOrNull(index - 1)?.location
                                val point2 = newStationList.getOrNull(index)?.location
                                // acc holds cumulative meters. A pair where either station has no
                                // location adds nothing.
                                acc += if (point2 != null && point1 != null)
                                    point1.distance(point2) else 0.0
                                val distanceInMiles = metersToMiles(acc).toDouble()
                                // acc is cut to whole meters before dividing by defaultSpeed. For
                                // example, 12500.7 m at speed 25 gives 12500 / 25 = 500.
                                station.etaTime = (acc.toInt() / param.defaultSpeed).toInt()
                                station.miles = distanceInMiles
                            }
                            station
                        }
                    } else {
                        param.stations
                    }
                    if (startPlace == null) {
                        val firstStation = oldStationList.firstOrNull()
                        startPlace = firstStation?.let {
                            // In the fallback, name, state and icao come from the first station,
                            // but the coordinates stay at the current location. The tz fields
                            // remain those of param.startPlace.
                            param.startPlace.copy(
                                icao = it.icao.toIntOrNull() ?: -1,
                                lat = param.currentLocation.latitude.toString(),
                                lng = param.currentLocation.longitude.toString(),
                                name = it.name,
                                state = it.state
                            )
                        }
                    }
                    UFLResponse(
                        currentLocation = param.currentLocation,
                        stations = oldStationList,
                        startPlace = startPlace,
                        routes = routes,
                        stopWaypoints = stopWaypoints,
                        routeDirectionRequest = param.routeDirectionRequest
                    )
                } else {
                    null
                }
            } catch (exception: Exception) {
                // Any exception is logged and returns null, the same result as a refresh that was
                // not due.
                logs.error(TAG, "error when perform Ufl ", exception)
                null
            }
        }
    }

}
