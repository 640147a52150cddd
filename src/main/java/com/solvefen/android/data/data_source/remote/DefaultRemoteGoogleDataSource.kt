/*
 * Builds one Directions API request from a DirectionRequest and runs it on the injected
 * dispatcher. The request uses driving mode, takes its origin and destination from the request's
 * coordinates, and asks for alternatives only for COMPARE. Waypoints and avoid restrictions are
 * added only when present. API failures are not caught here and reach the caller.
 */
package com.solvefen.android.data.data_source.remote

import com.solvefen.android.data.data_source.RemoteGoogleDataSource
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.model.DirectionsResult
import com.google.maps.model.LatLng
import com.google.maps.model.TravelMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Driving routes from the start to the end through the request's waypoints, in order. A COMPARE
 * request asks for alternative routes as well.
 */
class DefaultRemoteGoogleDataSource(
    private val geoApiContext: GeoApiContext,
    private val dispatcher: CoroutineDispatcher
) : RemoteGoogleDataSource {

    override suspend fun getMapRoutesByGoogleService(directionRequest: DirectionRequest): DirectionsResult =
        withContext(dispatcher) {
            val request = DirectionsApi.newRequest(geoApiContext)
                .mode(TravelMode.DRIVING)
                .origin(LatLng(directionRequest.fromLatitude.toDouble(), directionRequest.fromLongitude.toDouble()))
                .destination(LatLng(directionRequest.toLatitude.toDouble(), directionRequest.toLongitude.toDouble()))
                .alternatives(directionRequest.routeRequestType == RouteRequestType.COMPARE)
            if (directionRequest.waypoints.isNotEmpty()) {
                request.waypoints(*directionRequest.waypoints.map {
                    LatLng(it.latLng.latitude, it.latLng.longitude)
                }.toTypedArray())
            }
            // Keeps only the restrictions that are switched on. avoidTolls true and avoidHighWays
            // false gives [TOLLS]; both false gives an empty list, so avoid() is not called.
            val avoid = listOfNotNull(
                DirectionsApi.RouteRestriction.TOLLS.takeIf { directionRequest.avoidTolls },
                DirectionsApi.RouteRestriction.HIGHWAYS.takeIf { directionRequest.avoidHighWays }
            )
            if (avoid.isNotEmpty()) request.avoid(*avoid.toTypedArray())
            request.await()
        }
}
