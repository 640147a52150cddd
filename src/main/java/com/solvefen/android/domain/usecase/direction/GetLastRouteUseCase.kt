/*
 * Restores the last saved route and the last chosen station set as one pair, unless the
 * clear-on-close setting asks for nothing. getRoute trims the selected route so it begins at the
 * point nearest the stored user location, keeps only suitable waypoints, and decodes polylines for
 * every route. execute runs the route load and the station lookup concurrently on the injected
 * dispatcher and waits for both.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.GetLastDrive7PrefUseCase
import com.solvefen.android.domain.util.findNearestPointIndex
import com.solvefen.android.domain.util.milesToMeters
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetLastRouteUseCase(
    private val routeRepository: RouteRepository,
    private val getLastDrive7PrefUseCase: GetLastDrive7PrefUseCase,
    private val getClearOnCloseUseCase: GetClearOnCloseUseCase,
    private val logs: Logs,
    private val coroutineDispatcher: CoroutineDispatcher,
) : UseCase<Unit, Pair<DirectionData?, Drive7Stations?>?>() {

    private suspend fun getLastDrive7(): Drive7Stations? {
        // A stored preference that does not parse as an integer yields null, with no repository
        // lookup.
        return getLastDrive7PrefUseCase.execute(Unit).toIntOrNull()?.let {
            routeRepository.getDrive7ById(it)
        }
    }

    private suspend fun getRoute(): DirectionData? {
        routeRepository.getLastRoute()?.let {
            // If either stored coordinate is zero, this is treated as no user location, and the
            // route is returned untrimmed with only its polylines decoded.
            if (it.directionRequest.uflLat != 0.0 && it.directionRequest.uflLng != 0.0) {
                // Start the selected route at the point nearest the user's last known location
                val route = it.routes.getOrNull(it.directionRequest.selectedRouteIndex)
                val userLatLng = LatLng(it.directionRequest.uflLat, it.directionRequest.uflLng)
                val closestPoint = findNearestPointIndex(
                    route?.polyLinePoints ?: emptyList(),
                    userLatLng
                )
                // Falls back to 0 when the result map has no Int "index", which keeps the whole
                // polyline. Example: with 10 points and a nearest index of 3, locations become
                // points 3 through 9, which is 7 points.
                val startIndex = closestPoint["index"] as? Int ?: 0
                // If the selected route or its polyline is null, locations become an empty list.
                it.routes.getOrNull(it.directionRequest.selectedRouteIndex)?.locations =
                    (if (route != null && route.polyLinePoints != null) route.polyLinePoints.subList(
                        startIndex,
                        route.polyLinePoints.size
                    ) else listOf()).toMutableList()
                // Keep only waypoints on the route that are more than 5 miles from the user
                it.waypoint = it.waypoint.filter {
                    // The path check uses the full polyline, not the trimmed one, with the path
                    // left open, geodesic edges, and a 5-mile tolerance. It returns -1 when the
                    // waypoint lies off the path, which always happens when the polyline is empty.
                    val i = PolyUtil.locationIndexOnEdgeOrPath(
                        it.latLng,
                        route?.polyLinePoints ?: emptyList(),
                        false,
                        true,
                        milesToMeters(5)
                    )
                    // A waypoint 3 miles from the user is dropped even if it lies on the path.
                    i != -1 && SphericalUtil.computeDistanceBetween(
                        userLatLng,
                        it.latLng
                    ) > milesToMeters(5)
                }
                // The route now starts near the user, so the start city follows the stored user
                // city.
                it.directionRequest.startCity = it.directionRequest.uflCity
            }
            // This runs for every route, whether or not the trimming above took place.
            it.routes?.forEachIndexed { index, routeData ->
                it.routes.getOrNull(index)?.decodePolyLines()
            }
            return it
        }
        return null
    }

    override suspend fun execute(param: Unit): Pair<DirectionData?, Drive7Stations?> {
        return withContext(coroutineDispatcher) {
            // When clear-on-close is set, both values are null and the repository is never read.
            if (getClearOnCloseUseCase.execute(Unit)) {
                return@withContext Pair(null, null)
            }
            // Both loads run in the withContext scope. If either one throws, the other is
            // cancelled and the exception leaves execute.
            val routeDeferred = async { getRoute() }
            val lastDrive7Deferred = async { getLastDrive7() }
            val route = routeDeferred.await()
            val lastDrive7 = lastDrive7Deferred.await()
            return@withContext Pair(
                route,
                lastDrive7
            )
        }
    }
}
