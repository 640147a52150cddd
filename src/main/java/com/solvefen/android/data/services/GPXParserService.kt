/*
 * Imports a route from a user-chosen file URI in one of two ways, chosen by the file name's
 * extension. Extensions listed in validFormat are read as JSON into a GPXFile, and its first
 * history route replaces the stored search form. Any other extension goes through the GPX parser:
 * its track or route points supply start and end, its waypoints are enriched by a city lookup, and
 * all of these go to the route repository as a fresh DirectionRequest. The Boolean in a Success
 * result tells the caller which path ran: true for the saved form, false for the requested route.
 */
package com.solvefen.android.data.services

import android.content.Context
import android.net.Uri
import android.util.Log
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.data.model.drive.GPXFile
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.drive.FindCity
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.service.IGPXParserService
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.utils.ContextUtils
import com.google.android.gms.maps.model.LatLng
import io.ticofab.androidgpxparser.parser.GPXParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.InputStreamReader
import java.util.Random
import android.content.ContentResolver
import android.provider.OpenableColumns
import com.solvefen.android.data.ext.getLocationStringFromLatLng
import com.solvefen.android.domain.model.direction.CustomWaypoint
import io.ticofab.androidgpxparser.parser.domain.WayPoint

/**
 * Two RouteRepository instances are injected; the route request in parseGpxFile goes through
 * getRouteRepository.
 */
class GPXParserService(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val parser: GPXParser,
    private val routeRepository: RouteRepository,
    private val findCityUseCase: FindCityUseCase,
    private val configDataService: IConfigDataService,
    private val getRouteRepository: RouteRepository,
    private val searchFormRepository: SearchFormRepository,
    private val contextUtils: ContextUtils
): IGPXParserService {
    private val TAG = "IGPXParserService"
    /**
     * Matched with exact, case-sensitive equality against getFileExtension's result, so "JSON" is
     * not in this list and takes the GPX parser path.
     */
    private val validFormat = listOf("json","dwht")

    /**
     * Runs one use-case lookup per call, passing the user preference's sim as ska, or an empty
     * string when no preference data is present. parseGpxFile calls this once per waypoint, and
     * getDirectionRequest calls it twice more.
     */
    private suspend fun findCity(location: LatLng): FindCity? {
        val user = configDataService.getUserPref().getData()
        val findCityRequest = FindCityRequest(
            lat = location.latitude,
            lng = location.longitude,
            ska = user?.sim ?: ""
        )
        return findCityUseCase.execute(findCityRequest)
    }

    /**
     * Origin and destination are named after the looked-up addresses, or left blank when a lookup
     * returns null. Coordinates are stored as Double.toString text, so 48.1 becomes "48.1". The
     * fixed choices are the fastest route, ROUTE type, no avoided tolls or highways, and zeroed
     * ufl fields.
     */
    private suspend fun getDirectionRequest(
        wayPoints: List<City>,
        startLocation: LatLng,
        endLocation: LatLng
    ): DirectionRequest {
        val startCityName = findCity(startLocation)?.getAddress() ?: ""
        val endCityName = findCity(endLocation)?.getAddress() ?: ""
        val startLat = startLocation.latitude.toString()
        val startLng = startLocation.longitude.toString()
        val endLat = endLocation.latitude.toString()
        val endLng = endLocation.longitude.toString()
        val origin = City(
            name = startCityName,
            lat = startLat,
            lng = startLng
        )
        val destination = City(
            name = endCityName,
            lat = endLat,
            lng = endLng
        )
        // A fresh random Int that may be negative, so importing the same file twice yields
        // requests with different ids.
        val randomRequestId = Random().nextInt()
        val routeRequestType = RouteRequestType.FASTEST
        val routeType = RouteType.ROUTE
        return DirectionRequest(
            id = randomRequestId,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            fromLatitude = startLat,
            fromLongitude = startLng,
            toLatitude = endLat,
            toLongitude = endLng,
            avoidTolls = false,
            avoidHighWays = false,
            waypoints = wayPoints,
            startAddress = startCityName,
            endAddress = endCityName,
            startCity = origin,
            endCity = destination,
            routeRequestType = routeRequestType,
            routeType = routeType,
            uflPerformTime = 0,
            uflCity = City(),
            uflLat = 0.0,
            uflLng = 0.0
        )
    }

    /**
     * Any exception thrown inside, including from the parser, lookups or repositories, is caught
     * below and returned as an Error carrying it.
     */
    override suspend fun parseGpxFile(uri: Uri): RequestResult<Boolean> = withContext(coroutineDispatcher) {
        try {
            val contentResolver = context.contentResolver
            val fileExtension = getFileExtension(uri, contentResolver)
             if (fileExtension in validFormat){
                 // If the stream cannot be opened or Gson throws, this expression yields null and
                 // the elvis returns an Error wrapping a bare Exception.
                 val model = contentResolver.openInputStream(uri)?.let { InputStreamReader(it, Charsets.UTF_8).use { inputStream ->
                     try {
                         return@let CommonExtensions.gson.fromJson(inputStream, GPXFile::class.java)
                     } catch (e: Exception) {
                         return@let null
                     }
                 } } ?: return@withContext RequestResult.Error(Exception())
                 // Only the first history route is read. When there is none, start and end stay
                 // null and the waypoints are mapped from an empty list.
                 val historyRoute = model.historyRoutes.firstOrNull()
                 val startLocation = historyRoute?.startCoordinates?.let { model.mapTOCity(it) }
                 val endLocation = historyRoute?.endCoordinates?.let { model.mapTOCity(it) }
                 val wayPoints = model.mapToWaypoints(historyRoute?.waypoints?: emptyList())
                 val searchForm = SearchForm(startLocation, endLocation, null, wayPoints = wayPoints.toMutableList(), false)
                 // The stored form is deleted before saving, so the imported form replaces it
                 // rather than adding to it.
                 searchFormRepository.deleteForm()
                 searchFormRepository.saveSearchForm(searchForm)
                 return@withContext RequestResult.Success(true)

            } else {
                 Log.e(TAG, "parseGpxFile: $fileExtension")
                 // A null stream skips the whole block and falls to the Error after it.
                 return@withContext contentResolver.openInputStream(uri)?.use {
                     val parsedGpx = parser.parse(it)
                     // Gathers every non-null point from all segments of all tracks. toSet then
                     // drops entries equal to earlier ones and keeps first-seen order.
                     val trackPoint = parsedGpx.tracks
                         .mapNotNull {
                             it.trackSegments
                                 .map { it.trackPoints.filterNotNull() }
                                 .flatten()
                         }.flatten().toSet()

                     var polyLineList: List<LatLng> = emptyList()
                     // If conversion throws, the failure is only logged and polyLineList keeps its
                     // empty value, so processing continues with default endpoints.
                     try {
                         polyLineList = trackPoint
                             .map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }

                         // Without track points the route points make up the polyline
                         if(polyLineList.isEmpty()){
                             polyLineList = parsedGpx.routes.map { it.routePoints.map { ll->LatLng(ll.latitude.toDouble(),ll.longitude.toDouble()) } }.flatten()
                         }
                     } catch (e: Exception) {
                         e.printStackTrace()
                         Log.e("TAG", "mapToRouteDataNew: ", e)
                     }
                     // With no points at all, both ends fall back to latitude 0.0 and longitude
                     // 0.0, and the route is requested for that position.
                     val startLocation = LatLng(polyLineList.firstOrNull()?.latitude?:0.0, polyLineList.firstOrNull()?.longitude?:0.0)
                     val endLocation = LatLng(polyLineList.lastOrNull()?.latitude?: 0.0, polyLineList.lastOrNull()?.longitude?: 0.0)
                     // Each waypoint becomes a City whose state, name, country, time zone and icao
                     // are overwritten from the lookup, and waypoints whose lookup returns null
                     // are dropped. An icao that is not an integer becomes 0, so "12a" gives 0.
                     val wayPoints = parsedGpx.wayPoints.map { wayPoint -> wayPoint.mapToCity(context) }
                         .mapNotNull {
                             val cityData = findCity(it.latLng)
                             return@mapNotNull if (cityData != null)
                                 it.copy(state = cityData.state, name = cityData.name, country = cityData.country,
                                     tz = cityData.tz, tzid = cityData.tzId, icao = cityData.icao.toIntOrNull()?:0)
                             else null
                         }
                     val directionRequest = getDirectionRequest(
                         wayPoints = wayPoints,
                         startLocation = startLocation,
                         endLocation = endLocation
                     )
                     // Only a null result counts as failure. Any route data returned is not passed
                     // back, and the caller just gets Success(false).
                     val directionData = getRouteRepository.getRoute(directionRequest, true)
                     if(directionData == null)
                         RequestResult.Error(Exception())
                     else RequestResult.Success(false)
                 } ?: RequestResult.Error(Exception())
             }
        } catch (e: Exception) {
            return@withContext RequestResult.Error(e)
        }
    }
}

/**
 * For content URIs the display name is preferred; otherwise the last segment of the URI path is
 * used. The text after the last dot is returned, so "trip.gpx" gives "gpx". A name with no dot
 * comes back whole, because lastIndexOf gives -1 and the substring starts at 0, so "track" gives
 * "track".
 */
fun getFileExtension(uri: Uri, contentResolver: ContentResolver): String {
    var result: String? = null
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!it.isNull(index)) {
                        result = it.getString(index)
                    }
                }
            }
        }
    }
    if (result == null) {
        result = uri.path
        // When the path is null, cut becomes 0, the safe call skips substring, and result stays
        // null, so the function returns "".
        val cut = result?.lastIndexOf('/') ?: 0
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
    }

    // Extract and return the extension
    return result?.substring(result!!.lastIndexOf('.') + 1) ?: ""
}

/**
 * Each call gives the City a new random id. The name uses the waypoint's own name, then the
 * location string for its coordinates, and finally "Waypoint" when both are empty.
 */
fun WayPoint.mapToCity(context: Context): City = City(
    id = Random().nextInt(),
    lat = this.latitude.toString(),
    lng = this.longitude.toString(),
    name = this.name.orEmpty().ifEmpty {
        LatLng(
            this.latitude.toDouble(),
            this.longitude.toDouble()
        ).getLocationStringFromLatLng(context).ifEmpty { "Waypoint" }
    })

/**
 * Copies each City field into a CustomWaypoint, converting pop and id to their string forms while
 * other fields pass through unchanged.
 */
private fun List<City>.mapToCustomWayPoint(): List<CustomWaypoint> = this.map {
    CustomWaypoint(
        country = it.country,
        icao = it.icao,
        lat = it.lat,
        lng = it.lng,
        name = it.name,
        pop = it.pop.toString(),
        state = it.state,
        id = it.id.toString(),
        time = it.time,
        stopDateTime = it.stopDateTime,
        isDuration = it.isDuration,
        isFloating = it.isFloating
    )
}
