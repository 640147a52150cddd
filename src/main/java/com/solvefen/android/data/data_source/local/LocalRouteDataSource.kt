/*
 * Contract for locally stored routes. It covers DirectionData entries and separate
 * DirectionRequest records, each with one-off reads and Flow streams, plus favorite marking,
 * deletion, and a Drive7Response stored per route id.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.drive.Drive7Response
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.flow.Flow

interface LocalRouteDataSource {
    /**
     * Only saveRoute and saveDrive7Response report their outcome as RequestResult; the other
     * writes return nothing.
     */
    suspend fun saveRoute(directionData: DirectionData): RequestResult<Unit>
    fun getAllRoutes(): Flow<List<DirectionData>>
    suspend fun getRoute(directionRequest: DirectionRequest): DirectionData?
    suspend fun deleteAllRoutes()
    suspend fun disableLastRoute()
    suspend fun deleteDirectionRoute(directionRequest: DirectionRequest)
    suspend fun updateDirectionRoute(directionData: DirectionData)
    suspend fun addDirectionRouteRequest(directionRequest: DirectionRequest)
    suspend fun updateDirectionRouteRequest(directionRequest: DirectionRequest)
    fun getAllRoutesRequest(): Flow<List<DirectionRequest>>
    fun getFavoriteRoutesRequest(): Flow<List<DirectionRequest>>
    suspend fun getLastRouteDirectionRequest(): RequestResult<DirectionRequest>
    /**
     * This suspends and returns one snapshot, unlike getAllRoutesRequest, which is a
     * non-suspending Flow.
     */
    suspend fun getAllRoutesRequestList(): List<DirectionRequest>
    fun getFavoriteRoutes(): Flow<List<DirectionData>>
    suspend fun setMarkRouteFavourite(
        favourite: Boolean,
        directionRequest: DirectionRequest,
    )

    suspend fun getLastRoute(): DirectionData?
    suspend fun isRoutesAvailable(): Boolean
    /**
     * Keyed by an Int route id, whereas getRoute and deleteDirectionRoute take a DirectionRequest.
     */
    suspend fun getRouteDrive7ByRoute(routeId: Int): Drive7Response?

    suspend fun saveDrive7Response(
        routeId: Int,
        drive7Response: Drive7Response,
    ): RequestResult<Unit>
}
