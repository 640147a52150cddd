/*
 * Manages driving routes and their weather by combining a local route store, the Google directions
 * service and a remote user service. getRoute checks the local store first and otherwise builds a
 * DirectionData from Google results. Along the way it fills in missing coordinates, records the
 * cities as recent ones, and saves the route after clearing duplicates and enforcing
 * ROUTE_LIST_LIMIT. The weather methods share one cache keyed by route id. A cached response is
 * served only while it is less than a day old; otherwise they fetch remotely and write the new
 * response and some config preferences back.
 */
package com.solvefen.android.data.repository

import android.content.Context
import android.util.Log
import com.solvefen.android.data.data_source.RemoteGoogleDataSource
import com.solvefen.android.data.data_source.RemoteUserDataSource
import com.solvefen.android.data.data_source.local.LocalRouteDataSource
import com.solvefen.android.data.ext.extractResult
import com.solvefen.android.data.ext.mapToStations
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.drive.Drive7Response
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.mapToRouteData
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.LookUpPlace
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.toAlphabet
import com.google.maps.model.DirectionsResult
import com.google.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

/**
 * Every dependency is injected. Only some methods move work onto ioDispatcher; the thin delegating
 * methods run on the caller's context.
 */
class DefaultRouteRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val localRouteDataSource: LocalRouteDataSource,
    private val remoteGoogleDataSource: RemoteGoogleDataSource,
    private val remoteUserDataSource: RemoteUserDataSource,
    private val iConfigDataService: IConfigDataService,
    private val cityRepository: CityRepository,
    private val logs: Logs
) : RouteRepository {

    /**
     * A stored request counts as a duplicate only when both addresses, both city coordinates and
     * the ordered list of waypoint coordinates all match. Every match is deleted, so saving the
     * same trip again replaces it rather than piling up copies.
     */
    private suspend fun deleteDuplicateRoutesAndMaintainLimit(directionRequest: DirectionRequest) {
        val allRoutes = localRouteDataSource.getAllRoutesRequestList()
        val duplicates = allRoutes.filter {
            // The waypoint check compares lists, so the same stops in a different order are not a
            // duplicate.
            it.startAddress == directionRequest.startAddress &&
                    it.endAddress == directionRequest.endAddress &&
                    it.startCity.latLng == directionRequest.startCity.latLng &&
                    it.endCity.latLng == directionRequest.endCity.latLng &&
                    it.waypoints.map { it.latLng } == directionRequest.waypoints.map { it.latLng }
        }

        duplicates.forEach { localRouteDataSource.deleteDirectionRoute(it) }

        // Trimming happens only when nothing was deleted as a duplicate. Example: 35 stored routes
        // and no match removes the last element of the list, so the save that follows leaves 35
        // again. Which route that is depends on the order the local source returns. At most one
        // route is removed per call.
        if (duplicates.isEmpty() && allRoutes.size >= ROUTE_LIST_LIMIT) {
            allRoutes.lastOrNull()?.let { localRouteDataSource.deleteDirectionRoute(it) }
        }
    }

    override fun getFavoriteRoutes(): Flow<List<DirectionData>> =
        localRouteDataSource.getFavoriteRoutes()

    override fun getFavoriteRoutesRequest(): Flow<List<DirectionRequest>> =
        localRouteDataSource.getFavoriteRoutesRequest()

    /**
     * A failure to send the remote log is caught and only logged locally, so callers never see an
     * exception from here.
     */
    override suspend fun logError(any: Any) {
        try {
            remoteUserDataSource.driveLog(any)
        } catch (e: Exception) {
            logs.logException(e)
        }
    }

    /**
     * Returns the end location of each leg of the first route, or an empty list when there is no
     * route or no legs. getRoute reads entry i as the position of waypoint i, since Google ends
     * one leg at each waypoint in request order before the final leg to the destination.
     */
    private fun extractWaypointLatLngList(directionsResult: DirectionsResult): List<LatLng> {
        val route = directionsResult.routes.firstOrNull() ?: return emptyList()
        val legs = route.legs ?: return emptyList()
        return legs.map { it.endLocation }
    }

    /**
     * Returns a locally stored route when one exists. Otherwise it builds the route, saves it when
     * saveToLocalDB is set, and returns it; any exception outside the local lookup yields null.
     */
    override suspend fun getRoute(
        directionRequest: DirectionRequest, saveToLocalDB: Boolean
    ): DirectionData? =
        withContext(ioDispatcher) {
            try {
                // A failing local lookup is swallowed on purpose, so a broken cache still lets the
                // route be built.
                try {
                    // This return leaves the whole withContext block, so a cache hit skips the
                    // Google call, the save and the searchCount increment.
                    localRouteDataSource.getRoute(directionRequest)?.let {
                        return@withContext it
                    }
                } catch (e: Exception) {
                    // Local lookup failed; fall back to building the route
                }
                val userPref =
                    iConfigDataService.getObject("user_pref", UserPreferences::class.java)
                val directionData: DirectionData

                // Only RouteType.ROUTE calls Google; every other type becomes a route-less entry
                // in the else branch.
                if(directionRequest.routeType == RouteType.ROUTE) {
                    val directionResult =
                        remoteGoogleDataSource.getMapRoutesByGoogleService(directionRequest)
                    // These routes come back sorted by totalDuration and named (see
                    // getRoutesFromDirectionResult).
                    val routeData = getRoutesFromDirectionResult(directionResult)
                    var updatedDirectionRequest = directionRequest
                    // Start city
                    if (routeData.isNotEmpty()) {
                        // Coordinates are filled only when the city lacks them, taken from the
                        // start of the first leg. The updated city then has coordinates, so
                        // updateRecentCityByPlaceId stores it directly instead of looking it up by
                        // place id.
                        if (!directionRequest.startCity.hasLatLng()) {
                            val location =
                                directionResult.routes.firstOrNull()?.legs?.firstOrNull()?.startLocation
                            updatedDirectionRequest = directionRequest.copy(
                                startCity = directionRequest.startCity.copy(
                                    lat = location?.lat.toString(),
                                    lng = location?.lng.toString()
                                )
                            )
                            updateRecentCityByPlaceId(updatedDirectionRequest.startCity)
                        }

                        // last city
                        if (!directionRequest.endCity.hasLatLng()) {
                            val location =
                                directionResult.routes.firstOrNull()?.legs?.lastOrNull()?.endLocation
                            // This builds on updatedDirectionRequest so that a start city filled
                            // in just above is kept.
                            updatedDirectionRequest = updatedDirectionRequest.copy(
                                endCity = directionRequest.endCity.copy(
                                    lat = location?.lat.toString(),
                                    lng = location?.lng.toString()
                                )
                            )
                            updateRecentCityByPlaceId(updatedDirectionRequest.endCity)
                        }
                    }

                    // Waypoints
                    val waypoints: List<LatLng> =
                        if (directionRequest.waypoints.any { !it.hasLatLng() }) {
                            // Google leg positions are needed only if at least one waypoint lacks
                            // coordinates. Otherwise the empty list is never indexed, because
                            // getOrNull below is reached only for waypoints without coordinates.
                            extractWaypointLatLngList(directionResult)
                        } else emptyList()
                    val updatedWaypoints: MutableList<CustomWaypoint> = mutableListOf()
                    // Example: waypoints [A with coordinates, B without] and leg ends [A', B',
                    // destination]. A keeps its own values, and B takes B' from index 1.
                    updatedDirectionRequest.waypoints.forEachIndexed { index, waypoint ->
                        if (!waypoint.hasLatLng()) {
                            val location = waypoints.getOrNull(index)
                            // When Google has no position for this index, the original waypoint is
                            // passed, which makes updateRecentCityByPlaceId try a place-id lookup
                            // instead.
                            updateRecentCityByPlaceId(
                                if (location != null) waypoint.copy(
                                    lat = location.lat.toString(),
                                    lng = location.lng.toString()
                                ) else waypoint
                            )
                        }
                        // Each waypoint, with or without coordinates, becomes a CustomWaypoint.
                        // pop and id are converted to strings, which saveRouteFromGpxFile parses
                        // back.
                        updatedWaypoints.add(
                            CustomWaypoint(
                                name = waypoint.name,
                                waitTime = waypoint.timeInSeconds,
                                country = waypoint.country,
                                icao = waypoint.icao,
                                lat = if (waypoint.hasLatLng()) waypoint.lat else waypoints.getOrNull(
                                    index
                                )?.lat.toString(),
                                lng = if (waypoint.hasLatLng()) waypoint.lng else waypoints.getOrNull(
                                    index
                                )?.lng.toString(),
                                pop = waypoint.pop.toString(),
                                state = waypoint.state,
                                id = waypoint.id.toString(),
                                time = waypoint.time,
                                tz = waypoint.tz,
                                tzid = waypoint.tzid,
                                stopDateTime = waypoint.stopDateTime,
                                isDuration = waypoint.isDuration,
                                isFloating = waypoint.isFloating
                            )
                        )
                    }

                    // initialRouteCount records how many alternatives Google returned.
                    directionData = DirectionData(
                        directionRequest = updatedDirectionRequest,
                        routes = routeData,
                        waypoint = updatedWaypoints,
                        initialRouteCount = routeData.size
                    )
                    // id and timestamps are assigned only when Google returned a route. These
                    // assignments mutate the request object itself, which is the caller's own
                    // directionRequest when neither city needed coordinates.
                    if(directionData.routes.isNotEmpty()){
                        directionData.directionRequest.id = Random.nextInt()
                        directionData.directionRequest.createdAt = System.currentTimeMillis()
                        directionData.directionRequest.updatedAt = System.currentTimeMillis()
                        if(saveToLocalDB) {
                            // Saving goes through saveRoute, so duplicates of this request are
                            // cleared first.
                            saveRoute(directionData.copy(initialRouteCount = directionData.routes.size))
                        }
                    }
                } else {
                    // Non-route requests get empty routes and waypoints but are always stamped,
                    // and are saved whenever saveToLocalDB is set.
                    directionData = DirectionData(
                        directionRequest, emptyList(), emptyList(), 0
                    )
                    directionData.directionRequest.id = Random.nextInt()
                    directionData.directionRequest.createdAt = System.currentTimeMillis()
                    directionData.directionRequest.updatedAt = System.currentTimeMillis()
                    if(saveToLocalDB) {
                        saveRoute(directionData)
                    }
                }

                // searchCount rises once per newly built result, even one with no routes. Nothing
                // is written when no preferences are stored.
                userPref?.let {
                    iConfigDataService.save(
                        "user_pref", it.copy(
                            searchCount = it.searchCount + 1
                        )
                    )
                }
                return@withContext directionData
            } catch (e: Exception) {
                // Any failure from Google, the city store or saving ends here and makes the method
                // return null.
                Log.e("TAG", "getRoute: ", e)
                logs.error(TAG, " exception throw getRoute() ", e)
                return@withContext null
            }
        }

    override suspend fun addDirectionRouteRequest(directionRequest: DirectionRequest) =
        localRouteDataSource.addDirectionRouteRequest(
            directionRequest
        )

    override fun getAllRoutes(): Flow<List<DirectionData>> =
        localRouteDataSource.getAllRoutes()

    override fun getAllRoutesRequest(): Flow<List<DirectionRequest>> =
        localRouteDataSource.getAllRoutesRequest()

    override suspend fun deleteAllRoutes() = localRouteDataSource.deleteAllRoutes()

    override suspend fun deleteDirectionRoute(directionRequest: DirectionRequest) =
        localRouteDataSource.deleteDirectionRoute(directionRequest)

    override suspend fun disableLastRoute() {
        withContext(ioDispatcher) {
            localRouteDataSource.disableLastRoute()
        }
    }

    /**
     * The cleanup must run before the save. Run afterwards, it would find the new entry as a
     * duplicate of itself and delete it.
     */
    override suspend fun saveRoute(directionData: DirectionData): RequestResult<Unit> {
        // Remove duplicates and keep the route list within its limit before saving
        deleteDuplicateRoutesAndMaintainLimit(directionData.directionRequest)

        // Save the provided route
        return localRouteDataSource.saveRoute(directionData)
    }

    /**
     * Place ids come from the first and last geocoded waypoints, falling back to an empty string
     * when absent. Sorting by totalDuration happens before naming, so generated names follow speed
     * order rather than Google's order. Example: durations [900, 600] become [600, 900], and
     * unnamed routes are named from indexes 0 and 1 via toAlphabet.
     */
    private fun getRoutesFromDirectionResult(result: DirectionsResult): List<RouteData> {
        // Extract placeId from geocoded waypoints
        val originPlaceId = result.geocodedWaypoints?.firstOrNull()?.placeId ?: ""
        val destinationPlaceId = result.geocodedWaypoints?.lastOrNull()?.placeId ?: ""

        // Map routes to RouteData
        val routeList = result.routes.map { route ->
            route.mapToRouteData(originPlaceId, destinationPlaceId)
        }

        // Sort routes and name unnamed ones alphabetically by position
        val sortedList = routeList.sortedBy { it.totalDuration }.mapIndexed { index, routeData ->
            val routeName = routeData.routeName.ifEmpty { index.toAlphabet() }
            routeData.copy(routeName = routeName)
        }
        return sortedList
    }

    override suspend fun updateDirectionRouteRequest(directionRequest: DirectionRequest) =
        localRouteDataSource.updateDirectionRouteRequest(
            directionRequest
        )

    override suspend fun setMarkRouteFavourite(
        favourite: Boolean, directionRequest: DirectionRequest
    ) = localRouteDataSource.setMarkRouteFavourite(favourite, directionRequest)

    /**
     * All weather responses are stored through this under a route id, and getRouteDrive7ByRoute
     * reads them back.
     */
    override suspend fun saveDrive7Response(
        routeId: Int,
        drive7Response: Drive7Response
    ): RequestResult<Unit> = localRouteDataSource.saveDrive7Response(routeId, drive7Response)

    override suspend fun getLastRoute(): DirectionData? =
        withContext(ioDispatcher) {
            return@withContext localRouteDataSource.getLastRoute()
        }

    /**
     * Each waypoint is turned back into a City and recorded as recent before the route is saved.
     * pop and id strings that do not parse become 0, for example "abc" gives 0. Any exception,
     * even from a single waypoint, silently skips the remaining waypoints and the save.
     */
    override suspend fun saveRouteFromGpxFile(directionData: DirectionData) {
        withContext(ioDispatcher) {
            try {
                for (city in directionData.waypoint) {
                    updateRecentCityByPlaceId(
                        City(
                            name = city.name,
                            country = city.country,
                            icao = city.icao,
                            lat = city.lat,
                            lng = city.lng,
                            pop = city.pop.toIntOrNull() ?: 0,
                            state = city.state,
                            id = city.id.toIntOrNull() ?: 0,
                            time = city.time,
                            tz = city.tz,
                            tzid = city.tzid
                        )
                    )
                }
                saveRoute(directionData)
            } catch (e: Exception) {

            }
        }
    }

    override suspend fun getLastRouteDirectionRequest(): RequestResult<DirectionRequest> =
        withContext(ioDispatcher) {
            return@withContext localRouteDataSource.getLastRouteDirectionRequest()
        }

    /**
     * This runs on the caller's context rather than ioDispatcher, saves nothing and lets
     * exceptions propagate.
     */
    override suspend fun getSingleRouteFromGoogle(directionRequest: DirectionRequest): List<RouteData> =
        withContext(coroutineContext) {
            val directionResult =
                remoteGoogleDataSource.getMapRoutesByGoogleService(directionRequest)
            return@withContext getRoutesFromDirectionResult(directionResult)
        }

    override suspend fun updateDirectionRoute(directionData: DirectionData) =
        localRouteDataSource.updateDirectionRoute(
            directionData
        )

    /**
     * resInfo is stripped from the outgoing request and then copied onto the response, so the
     * stored and returned data carry the caller's resInfo. The result is Success only when a
     * response arrives and maps to at least one station; anything else is an Error.
     */
    override suspend fun updateWeather(
        updateWeatherRequest: UpdateWeatherRequest
    ): RequestResult<Drive7Stations> =
        withContext(ioDispatcher) {
            val drive7Response =
                remoteUserDataSource.updateWeather(
                    updateWeatherRequest.copy(resInfo = null)
                ).extractResult().getData()?.copy(
                    resInfo = updateWeatherRequest.resInfo
                )
            val stations = drive7Response?.mapToStations()
                ?: emptyList()

            if (drive7Response != null && stations.isNotEmpty()) {
                // containsWindChill is true only when the vehicle string equals the lowercase
                // motorcycle setting value. The stored copy gets the same flag as the returned
                // result.
                saveDrive7Response(
                    updateWeatherRequest.id, drive7Response.copy(
                        containsWindChill = updateWeatherRequest.vehicle ==
                                SettingVehicleType.MOTORCYCLE.value.lowercase()
                    )
                )
                val drive7Stations = Drive7Stations(
                    stations = stations,
                    resInfo = updateWeatherRequest.resInfo,
                    drive7Setting = drive7Response.drive7Setting,
                    containsWindChill = updateWeatherRequest.vehicle ==
                            SettingVehicleType.MOTORCYCLE.value.lowercase()
                )
                RequestResult.Success(drive7Stations)
            } else {
                RequestResult.Error(Exception())
            }
        }

    /**
     * The stored city with the same place id is looked up only when the city lacks a latitude or a
     * longitude. It replaces the input when present; otherwise the input city itself is stored,
     * as a recent city.
     */
    private suspend fun updateRecentCityByPlaceId(city: City) {
        withContext(ioDispatcher) {
            val storedCity = if (city.lat.isEmpty() || city.lng.isEmpty()) {
                city.placeID?.let { cityRepository.getCityByPlaceId(it) }
            } else null
            cityRepository.insertCity((storedCity ?: city).copy(isRecentCity = true))
        }
    }

    override suspend fun isRoutesAvailable(): Boolean {
        return localRouteDataSource.isRoutesAvailable()
    }

    /**
     * A cached response less than a day old is returned without any network call or preference
     * writes. This method never returns null: a missing remote response yields an empty station
     * list.
     */
    override suspend fun getDrive7(drive7Request: Drive7Request): Drive7Stations =
        withContext(ioDispatcher) {

            val lastDrive7Response = getRouteDrive7ByRoute(drive7Request.routeId)

            if(lastDrive7Response != null) {
                return@withContext Drive7Stations(
                    stations = lastDrive7Response.mapToStations(),
                    resInfo = lastDrive7Response.resInfo,
                    drive7Setting = lastDrive7Response.drive7Setting,
                    containsWindChill = lastDrive7Response.containsWindChill
                )
            }

            val drive7Response =
                remoteUserDataSource.getDrive7(
                    drive7Request = drive7Request
                ).extractResult().getData()

            val cycle = drive7Response?.resInfo?.cycle ?: Long.MIN_VALUE
            // The cycle is saved even when the fetch fails, as Long.MIN_VALUE when no cycle is
            // available.
            iConfigDataService.save("drive7_cycle_pref", cycle)

            if (drive7Response != null) {
                iConfigDataService.save(
                    "update_weather_call_pref",
                    DateTime.now().millis
                )

                // update for windChill and save data
                Log.d(TAG, "getDrive7: saveDrive7 === ${drive7Response.drive7Setting}")
                // The stored copy gets the wind-chill flag computed from the request's vehicle.
                // Later cache hits therefore return that flag instead of recomputing it.
                saveDrive7Response(drive7Request.routeId, drive7Response.copy(
                    containsWindChill = drive7Request.veh ==
                            SettingVehicleType.MOTORCYCLE.value.lowercase()
                ))
                drive7Response.drive7Setting?.let {
                    iConfigDataService.save("drive7_settings", it)
                }
            }

            // containsWindChill here always comes from the request, including when the response is
            // null.
            return@withContext Drive7Stations(
                stations = drive7Response?.mapToStations() ?: emptyList(),
                resInfo = drive7Response?.resInfo,
                drive7Setting = drive7Response?.drive7Setting,
                containsWindChill = drive7Request.veh ==
                        SettingVehicleType.MOTORCYCLE.value.lowercase()
            )
        }

    /**
     * A stored response counts as fresh until one day after its createdDateTime, read as epoch
     * milliseconds. Example: stored at 09:00, it is returned at 08:59 the next day and treated as
     * absent at 09:01. A missing row becomes DateTime(0) plus a day, which is in the past, so null
     * is returned. Stale rows are ignored, not deleted.
     */
    override suspend fun getRouteDrive7ByRoute(routeId: Int): Drive7Response? {
        val response = localRouteDataSource.getRouteDrive7ByRoute(routeId)
        val oneDay = DateTime(response?.createdDateTime ?: 0L).plusDays(1)
        return if (oneDay.isAfterNow) response
        else null
    }

    /**
     * This shares the route cache with getDrive7 but, unlike it, saves the response without
     * setting a wind-chill flag. It also does not record the weather-call time and returns null
     * when no data arrives.
     */
    override suspend fun getDriveAreaWeather(driveAreaWeatherRequest: DriveAreaWeatherRequest): Drive7Stations? =
        withContext(ioDispatcher) {
            val cachedResponse = getRouteDrive7ByRoute(driveAreaWeatherRequest.id)
            if (cachedResponse != null) {
                return@withContext Drive7Stations(
                    stations = cachedResponse.mapToStations(),
                    resInfo = cachedResponse.resInfo,
                    drive7Setting = cachedResponse.drive7Setting,
                    containsWindChill = cachedResponse.containsWindChill
                )
            }
            val result = remoteUserDataSource.getAreaWeather(driveAreaWeatherRequest)
            val drive7Response = result.extractResult().getData()
            if (drive7Response != null) {
                val cycle = drive7Response.resInfo?.cycle ?: Long.MIN_VALUE
                iConfigDataService.save("drive7_cycle_pref", cycle)
                saveDrive7Response(driveAreaWeatherRequest.id, drive7Response)
            }

            return@withContext drive7Response?.let {
                Drive7Stations(
                    stations = it.mapToStations(),
                    resInfo = it.resInfo,
                    drive7Setting = it.drive7Setting,
                    containsWindChill = it.containsWindChill
                )
            }
        }

    override suspend fun lookUpAddressText(setting: Setting): RequestResult<LookUpPlace> {
        return remoteUserDataSource.lookUpAddressText(setting)
    }

    /**
     * This reads only the cache and never fetches; it returns null when nothing is stored or the
     * entry is a day old or more.
     */
    override suspend fun getDrive7ById(routeId: Int): Drive7Stations? {
        val drive7Response = getRouteDrive7ByRoute(routeId) ?: return null
        return Drive7Stations(
            stations = drive7Response.mapToStations(),
            resInfo = drive7Response.resInfo,
            drive7Setting = drive7Response.drive7Setting,
            containsWindChill = drive7Response.containsWindChill
        )
    }

    companion object {
        const val TAG = "DefaultRouteRepository"
        /**
         * deleteDuplicateRoutesAndMaintainLimit is the only place that reads this limit.
         */
        const val ROUTE_LIST_LIMIT = 35
    }

}
