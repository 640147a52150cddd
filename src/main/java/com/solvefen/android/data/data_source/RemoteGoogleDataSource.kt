package com.solvefen.android.data.data_source

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.google.maps.model.DirectionsResult

interface RemoteGoogleDataSource {
    /** Routes for the request from Google Directions; throws when the service gives none. */
    suspend fun getMapRoutesByGoogleService(directionRequest: DirectionRequest): DirectionsResult
}
