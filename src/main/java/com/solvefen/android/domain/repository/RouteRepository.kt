/*
 * Declares how routes are fetched, saved, marked favourite and deleted, and how Drive7 weather
 * stations are loaded for a route or an area. Routes appear in two forms, DirectionData and
 * DirectionRequest. Each list read comes as a pair of Flows, one for each form. The other calls
 * suspend and return single values, some nullable and some wrapped in RequestResult.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.drive.Drive7Response
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.place.LookUpPlace
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.flow.Flow

interface RouteRepository {

    /**
     * Stores a Drive7Response against the route identified by routeId, reporting success or
     * failure as a RequestResult of Unit.
     */
    suspend fun saveDrive7Response(routeId: Int,drive7Response: Drive7Response): RequestResult<Unit>
    suspend fun saveRoute(directionData: DirectionData): RequestResult<Unit>

    suspend fun getRoute(directionRequest: DirectionRequest, saveToLocalDB: Boolean): DirectionData?

    suspend fun getSingleRouteFromGoogle(directionRequest: DirectionRequest): List<RouteData>
    suspend fun updateDirectionRoute(directionData: DirectionData)
    suspend fun setMarkRouteFavourite(favourite: Boolean, directionRequest: DirectionRequest)
    suspend fun deleteDirectionRoute(directionData: DirectionRequest)

    suspend fun addDirectionRouteRequest(directionRequest: DirectionRequest)
    suspend fun updateDirectionRouteRequest(directionRequest: DirectionRequest)

    suspend fun updateWeather(updateWeatherRequest: UpdateWeatherRequest): RequestResult<Drive7Stations>

    fun getAllRoutes(): Flow<List<DirectionData>>
    fun getAllRoutesRequest(): Flow<List<DirectionRequest>>

    fun getFavoriteRoutes(): Flow<List<DirectionData>>
    fun getFavoriteRoutesRequest(): Flow<List<DirectionRequest>>

    suspend fun getLastRoute(): DirectionData?

    suspend fun isRoutesAvailable(): Boolean

    suspend fun deleteAllRoutes()


    suspend fun lookUpAddressText(setting: Setting): RequestResult<LookUpPlace>


    suspend fun saveRouteFromGpxFile(directionData: DirectionData)

    /**
     * Unlike getLastRoute, which gives a nullable DirectionData, this returns the request form
     * wrapped in a RequestResult.
     */
    suspend fun getLastRouteDirectionRequest(): RequestResult<DirectionRequest>

    suspend fun getRouteDrive7ByRoute(routeId: Int): Drive7Response?

    suspend fun getDrive7ById(routeId: Int): Drive7Stations?

    suspend fun getDriveAreaWeather(driveAreaWeatherRequest: DriveAreaWeatherRequest): Drive7Stations?

    suspend fun getDrive7(drive7Request: Drive7Request): Drive7Stations

    suspend fun disableLastRoute()

    /**
     * Takes Any, so the contract puts no type on what gets logged.
     */
    suspend fun logError(any: Any)
}
