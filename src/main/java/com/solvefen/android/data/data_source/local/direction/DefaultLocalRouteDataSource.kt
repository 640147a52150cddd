/*
 * Keeps route requests as rows through RouteDao, keeps their computed direction results in
 * LocalDirectionResultDataSource under the same request id, and writes Drive7Response payloads as
 * JSON files in a "drive7" folder in app storage. The read methods join each stored request row
 * with its stored result and drop any request that has no result. Saving a route inserts the row
 * first and uses the id the DAO returns to key the result, so that order must hold. Empty route
 * names are filled from their position when a single route is read.
 */
package com.solvefen.android.data.data_source.local.direction

import android.content.Context
import com.solvefen.android.data.data_source.local.LocalRouteDataSource
import com.solvefen.android.data.data_source.local.dao.RouteDao
import com.solvefen.android.data.data_source.local.model.RoomDirectionRequest
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.drive.Drive7Response
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.toAlphabet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

class DefaultLocalRouteDataSource(
    context: Context,
    private val routeDao: RouteDao,
    private val localDirectionResultDataSource: LocalDirectionResultDataSource,
    private val logs: Logs
): LocalRouteDataSource {
    companion object {
        const val TAG = "DefaultLocalRouteDataSource"
    }

    /**
     * The folder is created when this object is built. The mkdirs result is ignored, so a failure
     * only appears later as an error caught by the file methods.
     */
    private val ROOT_FOLDER = File(context.filesDir, "drive7").also { it.mkdirs() }

    /**
     * Each route id gets one file, so route 42 maps to "42.json" inside ROOT_FOLDER.
     */
    private fun getFileName(
        routeId: Int
    ) = "$routeId.json"

    override suspend fun addDirectionRouteRequest(directionRequest: DirectionRequest) {
        val roomDirectionRequest = RoomDirectionRequest.mapFrom(directionRequest)
        routeDao.insert(roomDirectionRequest.copy())
    }

    override suspend fun deleteAllRoutes() {
        routeDao.deleteAll()
    }

    /**
     * The row is deleted first, then the result under the same id. That id comes from the mapped
     * request, so the caller's request must carry its stored id.
     */
    override suspend fun deleteDirectionRoute(directionRequest: DirectionRequest) {
        val roomDirectionRequest = RoomDirectionRequest.mapFrom(directionRequest)
        routeDao.deleteRoute(roomDirectionRequest)
        localDirectionResultDataSource.deleteDirectionResult(
            requestId = roomDirectionRequest.id
        )
    }
    /**
     * Only the route that getLastRoute returns is disabled, which means it must be enabled and
     * have a stored result. Otherwise nothing changes.
     */
    override suspend fun disableLastRoute() {
        val route = getLastRoute() ?: return
        routeDao.disableEnableRoute(id = route.directionRequest.id, enable = false)
    }

    override fun getAllRoutes(): Flow<List<DirectionData>> {
        // On every DAO emission, rows with no stored result are dropped. For the rest, the request
        // mapped from the row replaces the request held inside the result.
        return routeDao.getAllRoutes().map { roomDirections ->
            roomDirections.mapNotNull { roomDirection ->
                val directionData = localDirectionResultDataSource.getDirectionResult(roomDirection.id)

                val directionRequest = roomDirection.map()

                directionData?.copy(
                    directionRequest = directionRequest
                )
            }
        }
    }

    /**
     * No result lookup happens here, so requests are listed even when their result is missing.
     */
    override fun getAllRoutesRequest(): Flow<List<DirectionRequest>> {
        return routeDao.getAllRoutes().map { roomDirections ->
            roomDirections.mapNotNull { roomDirection ->
                roomDirection.map()
            }
        }
    }

    override suspend fun getAllRoutesRequestList(): List<DirectionRequest> {
        return routeDao.getAllRoutesList().map { roomDirection ->
            roomDirection.map()
        }
    }

    override fun getFavoriteRoutes(): Flow<List<DirectionData>> {
        return routeDao.getFavouriteRoutes().map { roomDirections ->
            roomDirections.mapNotNull { roomDirection ->
                val directionData = localDirectionResultDataSource.getDirectionResult(roomDirection.id)
                val directionRequest = roomDirection.map()

                directionData?.copy(
                    directionRequest = directionRequest
                )
            }
        }
    }

    override fun getFavoriteRoutesRequest(): Flow<List<DirectionRequest>> {
        return routeDao.getFavouriteRoutes().map { roomDirections ->
            roomDirections.mapNotNull { roomDirection ->
                roomDirection.map()
            }
        }
    }

    /**
     * Returns null when there is no row, when the last row is disabled, or when it has no stored
     * result. Any exception during lookup or mapping also gives null.
     */
    override suspend fun getLastRoute(): DirectionData? {
        val lastDirectionRequest = routeDao.getLastRoute() ?: return null

        if(!lastDirectionRequest.enable) {
            return null
        }

        return try {
            val lastDirectionRouteData = localDirectionResultDataSource.getDirectionResult(
                lastDirectionRequest.id
            )

            lastDirectionRouteData?.let { lastDirectionData ->

                val directionRequest = lastDirectionRequest.map()

                // Names are filled by index. With names "", "Fast", "", index 0 gets
                // 0.toAlphabet(), index 2 gets 2.toAlphabet(), and "Fast" is kept.
                val routes = lastDirectionData.routes.mapIndexed { index, direction ->
                    direction.copy(
                        routeName = if(direction.routeName.isEmpty()) index.toAlphabet() else direction.routeName
                    )
                }


                lastDirectionData.copy(
                    directionRequest = directionRequest,
                    routes = routes
                )
            }
        }
        catch (_: Exception){
            null
        }
    }

    /**
     * Unlike getLastRoute, this ignores the enable flag and the result store. It fails only when
     * there is no row or map() gives null.
     */
    override suspend fun getLastRouteDirectionRequest(): RequestResult<DirectionRequest> {
        val lastRoute = routeDao.getLastRoute()

        return lastRoute?.map()?.let {
            RequestResult.Success(it)
        } ?: RequestResult.Error(Exception("No Route Available"))
    }

    /**
     * The DAO is not read here. The request passed in replaces the one stored in the result, and
     * empty names are filled as in getLastRoute.
     */
    override suspend fun getRoute(directionRequest: DirectionRequest): DirectionData? {
        return localDirectionResultDataSource.getDirectionResult(directionRequest.id)?.let { directionData ->

            val routes = directionData.routes.mapIndexed { index, direction ->
                direction.copy(
                    routeName = if(direction.routeName.isEmpty()) index.toAlphabet() else direction.routeName
                )
            }

            directionData.copy(
                directionRequest = directionRequest,
                routes = routes
            )
        }
    }

    override suspend fun getRouteDrive7ByRoute(routeId: Int): Drive7Response? {
        val file = File(ROOT_FOLDER, getFileName(routeId))
        // length() is 0 for a missing file, so this log line runs even when nothing was saved.
        logs.debug("CHECK_DATA_LOADING", "getRouteDrive7ByRoute($routeId) called File Size = ${file.length()/1024}Kb ")

        // A missing file, an unreadable file or malformed JSON all end in null.
        return try {
            return InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                CommonExtensions.gson.fromJson(reader, Drive7Response::class.java)
            }
        }
        catch (_: Exception){
            null
        }
    }

    override suspend fun isRoutesAvailable(): Boolean {
        // Disabled routes still count, because only the existence of a last row is checked.
        return routeDao.getLastRoute() != null
    }
    override suspend fun saveDrive7Response(
        routeId: Int,
        drive7Response: Drive7Response
    ): RequestResult<Unit> {
        return try {
            // A null from serialize becomes an Error before any file is opened.
            val jsonString = with(CommonExtensions) { drive7Response.serialize() }
                ?: return RequestResult.Error(Exception("Unable to convert Drive7Response to json"))

            val file = File(ROOT_FOLDER, getFileName(routeId = routeId))

            // FileOutputStream truncates an existing file, so a second save for the same id
            // replaces the first. toByteArray writes UTF-8, which matches the reader.
            val outputStream = FileOutputStream(file)
            outputStream.use {
                it.write(jsonString.toByteArray())
            }

            RequestResult.Success(
                data = Unit
            )
        }
        catch (e: Exception) {
            RequestResult.Error(e)
        }
    }

    override suspend fun saveRoute(directionData: DirectionData): RequestResult<Unit> {
        val roomDirectionRequest = RoomDirectionRequest.mapFrom(directionData.directionRequest)

        // This path has no try block, so a DAO or result-store failure propagates to the caller
        // and never becomes an Error.
        val insertedId = routeDao.insert(roomDirectionRequest)

        localDirectionResultDataSource.saveDirectionResult(
            requestId = insertedId.toInt(),
            directionData = directionData
        )
        return RequestResult.Success(
            data = Unit
        )
    }

    override suspend fun setMarkRouteFavourite(
        favourite: Boolean,
        directionRequest: DirectionRequest
    ) {
        val roomDirectionRequest = RoomDirectionRequest.mapFrom(directionRequest)
        // The row is written again through insert with only the favourite flag changed.
        routeDao.insert(roomDirectionRequest.copy(favourite = favourite))
    }

    override suspend fun updateDirectionRoute(directionData: DirectionData) {

        // The caller's route objects are changed in place. Their locations are emptied before
        // saving, so the stored result keeps no location lists.
        directionData.routes.indices.forEach { index ->
            directionData.routes[index].locations = arrayListOf()
        }

        localDirectionResultDataSource.saveDirectionResult(
            requestId = directionData.directionRequest.id,
            directionData = directionData
        )
    }

    override suspend fun updateDirectionRouteRequest(directionRequest: DirectionRequest) {
        val roomDirectionRequest = RoomDirectionRequest.mapFrom(directionRequest)
        // updatedAt is always stamped with the current time, whatever value the request carried.
        routeDao.insert(
            roomDirectionRequest.copy(
                updatedAt = System.currentTimeMillis()
            )
        )
    }
}
