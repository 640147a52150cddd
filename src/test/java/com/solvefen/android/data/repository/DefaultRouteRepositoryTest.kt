/*
 * Builds a DefaultRouteRepository over the app's Room database, its config preferences and the
 * network clients from BaseModule and NetworkModule. It then checks route storage, weather-update
 * timing and the helper conversions the routes use. setUp builds every collaborator anew before
 * each test, and tearDown closes the database. The route tests save DirectionData made by route()
 * and read start addresses back from the first emission of getAllRoutesRequest. The weather test
 * chains getDrive7, GetWeatherUpdateCycle and IsWeatherUpdateRequired over one shared config. The
 * remaining tests call the Google data source, the entity mapping, the GPX mapping and the unit
 * functions directly.
 */
package com.solvefen.android.data.repository

import android.app.Application
import com.solvefen.android.data.data_source.local.CityDataSource
import com.solvefen.android.data.data_source.local.SettingDataSource
import com.solvefen.android.data.data_source.local.direction.DefaultLocalDirectionResultDataSource
import com.solvefen.android.data.data_source.local.direction.DefaultLocalRouteDataSource
import com.solvefen.android.data.data_source.local.model.DirectionResultEntity
import com.solvefen.android.data.data_source.remote.DefaultRemoteGoogleDataSource
import com.solvefen.android.data.data_source.remote.DefaultRemotePlaceDataSource
import com.solvefen.android.data.data_source.remote.DefaultRemoteUserDataSource
import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.di.BaseModule
import com.solvefen.android.data.di.NetworkModule
import com.solvefen.android.data.services.mapToRouteDataNew
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.Endcoords
import com.solvefen.android.domain.model.direction.Startcoords
import com.solvefen.android.domain.model.direction.StepCoordinatesItem
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.station.GetWeatherUpdateCycle
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase
import com.solvefen.android.domain.util.calculateDistanceInMiles
import com.solvefen.android.domain.util.kmToMile
import com.solvefen.android.domain.util.meterPerSecondToMilePerHour
import com.solvefen.android.domain.util.metersToKms
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.milesToKm
import com.solvefen.android.domain.util.milesToMeters
import com.solvefen.android.domain.util.secondsToMinutes
import com.solvefen.android.domain.util.sphericalDistance
import com.solvefen.stubs.server.LocalServer
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.maps.GeoApiContext
import io.ticofab.androidgpxparser.parser.GPXParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The route list in Room (35 at most, a saved route replaces its earlier copy), when a weather
 * update is due after a drive7 reply from the stand-in server, and the conversions the routes rest
 * on (directions to stored entities, a GPX track to a route, units).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultRouteRepositoryTest {

    /**
     * Runs once before any test of the class, so these system properties are already set when
     * setUp builds its clients.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server address is whatever LocalServer.start() returns, so every request made
            // through the clients built in setUp can reach it.
            System.setProperty("solvefen.server", LocalServer.start())
            System.setProperty("solvefen.maps.key", "AIzaLocalStandIn")
        }
    }

    /**
     * A Logs that drops every call; the same instance goes to the network module, each data source
     * and the repository.
     */
    private val logs = object : Logs {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warning(tag: String, message: String) {}
        override fun error(tag: String, message: String) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun elevated(tag: String, message: String) {}
        override fun logException(throwable: Throwable) {}
        override fun enableInnerLogs(status: Boolean) {}
        override fun registerUser(userId: String, additionalInfo: Map<String, String>?) {}
    }

    /**
     * All lateinit fields are assigned in setUp before each test, so they never carry state from
     * one test into another.
     */
    private lateinit var database: AppDatabase
    private lateinit var config: IConfigDataService
    private lateinit var remoteUser: DefaultRemoteUserDataSource
    private lateinit var repository: DefaultRouteRepository
    private lateinit var geoApiContext: GeoApiContext

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val base = BaseModule()
        val network = NetworkModule()
        database = base.provideAppDatabase(context)
        config = base.provideConfigDataService(base.provideAppConfigSharedPrefs(context))
        // One remote user source is shared by the city repository, the route repository and the
        // weather test's DefaultUserRepository.
        remoteUser = DefaultRemoteUserDataSource(
            network.provideSolveFenApi(network.provideOkHttpClient(logs)), network.provideSolveFenPlaceApi(logs), config
        )
        // The same GeoApiContext serves the place source, the route repository's Google source and
        // the directions test.
        geoApiContext = network.provideGeoApiContext(context)
        Places.initialize(context, "YOUR_PLACES_API_KEY")
        // The route repository takes this city repository as a dependency, so it is built first
        // over the same database and config.
        val cities = DefaultCityRepository(
            CityDataSource(database.cityDao()),
            DefaultRemotePlaceDataSource(Places.createClient(context), geoApiContext, context),
            remoteUser, SettingDataSource(database.settingDao()), Dispatchers.IO, config, context
        )
        // Routes are stored through DefaultLocalRouteDataSource, which wraps the route DAO and a
        // direction-result source; remote directions come from DefaultRemoteGoogleDataSource.
        repository = DefaultRouteRepository(
            context, Dispatchers.IO,
            DefaultLocalRouteDataSource(context, database.routeDao(), DefaultLocalDirectionResultDataSource(context, Dispatchers.IO, logs), logs),
            DefaultRemoteGoogleDataSource(geoApiContext, Dispatchers.IO),
            remoteUser, config, cities, logs
        )
    }

    /**
     * Closing here lets the next test's setUp open its own database.
     */
    @After
    fun tearDown() = database.close()

    /**
     * City keeps its coordinates as strings, so the doubles are passed through toString, e.g.
     * 40.05 becomes "40.05".
     */
    private fun city(name: String, lat: Double, lng: Double) = City(name = name, lat = lat.toString(), lng = lng.toString())

    /** Route number [n], a trip from its own start to a common end, last updated at [n] seconds. */
    private fun route(n: Int, updatedAt: Long = n * 1000L): DirectionData {
        // Each n gets its own start latitude, 40 + n/100 (route 5 starts at 40.05), and its own
        // start name; the end is shared by all routes.
        val start = city("Start $n", 40.0 + n / 100.0, -90.0)
        val end = city("End", 41.0, -88.0)
        // createdAt and updatedAt are both n seconds, so a higher n is a newer route; the ufl
        // fields are zeroed.
        val request = DirectionRequest(
            createdAt = updatedAt, updatedAt = updatedAt,
            fromLatitude = start.lat, fromLongitude = start.lng, toLatitude = end.lat, toLongitude = end.lng,
            startAddress = start.name, endAddress = end.name, startCity = start, endCity = end,
            routeRequestType = RouteRequestType.FASTEST, routeType = RouteType.ROUTE,
            uflPerformTime = 0, uflCity = City(), uflLat = 0.0, uflLng = 0.0
        )
        // No routes or stations are attached; only the request is compared by these tests.
        return DirectionData(request, emptyList(), emptyList())
    }

    /**
     * Reads only the first value of the flow; the tests rely on its order, with the newest route
     * first.
     */
    private suspend fun storedStarts() = repository.getAllRoutesRequest().first().map { it.startAddress }

    /**
     * Saves 36 routes with updatedAt 1,000 to 36,000 ms: only the oldest, Start 1, may be dropped,
     * and Start 36 must head the list.
     */
    @Test
    fun keepsAtMost35RoutesDroppingTheOldest() = runBlocking {
        (1..36).forEach { repository.saveRoute(route(it)) }

        val starts = storedStarts()
        assertEquals(35, starts.size)
        assertEquals("Start 36", starts.first())
        assertFalse("Start 1" in starts)
        assertTrue("Start 2" in starts)
    }

    /**
     * Fills the list to its limit, then saves route 5 again with the newest time. The count must
     * stay 35, with one copy of Start 5 moved to the front. Start 1 must survive, because the
     * replacement takes the old copy's place instead of pushing out the oldest route.
     */
    @Test
    fun savingARouteAgainReplacesItsEarlierCopy() = runBlocking {
        (1..35).forEach { repository.saveRoute(route(it)) }

        repository.saveRoute(route(5, updatedAt = 99_000L))

        val starts = storedStarts()
        assertEquals(35, starts.size)
        assertEquals(1, starts.count { it == "Start 5" })
        assertEquals("Start 5", starts.first())
        assertTrue("Start 1" in starts)
    }

    /**
     * Builds a Chicago to Kansas City request. Startcoords and Endcoords take latitude first, but
     * step_coordinates take longitude first. The distance (663000) and duration (26000) are
     * strings. routeId and id carry the same value.
     */
    private fun drive7Request(routeId: Int) = Drive7Request(
        routeId = routeId, startPlaceLng = -87.63, startPlaceId = "", ska = "ABCDEFGHIJ",
        endcoords = Endcoords(39.1, -94.58), startcoords = Startcoords(41.88, -87.63),
        step_coordinates = listOf(StepCoordinatesItem(-87.63, 41.88), StepCoordinatesItem(-94.58, 39.1)),
        sc = 0, mem = 0, total_distance = "663000", veh = "0", end = "Kansas City", startIcao = "", id = routeId,
        b = 0, start = "Chicago", endIcao = "", o = "A", endPlaceLng = -94.58, total_duration = "26000", v = "1",
        endPlaceLat = 39.1, startPlaceLat = 41.88, endPlaceId = "", icaos = emptyList(), ic = "",
        uflLocation = LatLng(41.88, -87.63)
    )

    /**
     * IsWeatherUpdateRequired reads only the shared config. It is false before any cycle or call
     * time is stored, and it becomes true once the last call is over an hour old or the stored
     * cycle changes.
     */
    @Test
    fun weatherUpdateIsDueAfterAnHourOrANewForecastCycle() = runBlocking {
        val isDue = IsWeatherUpdateRequired(config)
        assertFalse(isDue.execute(Unit))

        // The route id is the current millisecond of the day; the test expects the drive7 reply to
        // hold at least one station.
        assertTrue(repository.getDrive7(drive7Request(DateTime.now().millisOfDay)).stations.isNotEmpty())
        // Fetches the update cycle for the key "ABCDEFGHIJ" and stores it in config; right after
        // that no update is due.
        GetWeatherUpdateCycle(config, DefaultUserRepository(remoteUser, Dispatchers.IO, logs)).execute("ABCDEFGHIJ")
        assertFalse(isDue.execute(Unit))

        // A last call 61 minutes ago passes the one-hour mark, so an update is due.
        SaveUpdateWeatherCallTimeUseCase(config).execute(DateTime.now().minusMinutes(61).millis)
        assertTrue(isDue.execute(Unit))

        // With the call time reset to now, only the cycle raised by 3600 makes the update due. The
        // test expects the first check to report it and the second not to, so the check must
        // record the cycle it has seen.
        SaveUpdateWeatherCallTimeUseCase(config).execute(DateTime.now().millis)
        config.save("update_weather_call_cycle_pref", config.getLong("update_weather_call_cycle_pref", 0L) + 3600)
        assertTrue(isDue.execute(Unit))
        assertFalse(isDue.execute(Unit))
    }

    /**
     * route(1) carries no departure time, so the Google result has no traffic duration.
     */
    @Test
    fun directionsWithoutDepartureTimeConvertToEntitiesAndBack() = runBlocking {
        // Asks the Google directions service for route 1's start and end through the shared
        // GeoApiContext.
        val result = DefaultRemoteGoogleDataSource(geoApiContext, Dispatchers.IO).getMapRoutesByGoogleService(route(1).directionRequest)

        // Maps the result to a DirectionResultEntity and back, then compares the first leg: its
        // duration must survive the round trip, and its traffic duration stays null.
        val leg = DirectionResultEntity.mapFrom(result).map().routes.first().legs.first()
        assertEquals(result.routes.first().legs.first().duration.inSeconds, leg.duration.inSeconds)
        assertNull(leg.durationInTraffic)
    }

    @Test
    fun gpxTrackKeepsItsLastInnerPointAsATurn() {
        // Five points about 1.7 km apart: none is 10 miles from another, so only the first and last
        // inner points (start and end taken off) are turns.
        val gpx = "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>" +
            listOf(-75.16, -75.18, -75.20, -75.22, -75.24).joinToString("") { "<trkpt lat=\"39.95\" lon=\"$it\"/>" } +
            "</trkseg></trk></gpx>"

        // Parses the GPX text from an in-memory stream and maps its tracks to a route whose step
        // list holds the turn points.
        val route = GPXParser().parse(gpx.byteInputStream()).tracks.mapToRouteDataNew()
        // -75.18 and -75.22 are the second and fourth of the five points.
        assertEquals(listOf(-75.18, -75.22), route.stepDecodedModelList.map { it.longitude })
    }

    @Test
    fun unitAndDistanceConversions() {
        // A mile is 1609.344 m, so these two are exact inverses within 1e-9.
        assertEquals(1.0, metersToMiles(1609.344), 1e-9)
        assertEquals(1609.344, milesToMeters(1), 1e-9)
        assertEquals(1.5, metersToKms(1500), 1e-9)
        // milesToKm returns a whole number: 10 mi is 16.09 km, given as 16.
        assertEquals(16, milesToKm(10))
        // 100 km is 100 / 1.609344 ≈ 62.137 mi.
        assertEquals(62.137f, 100f.kmToMile(), 0.01f)
        // 10 m/s is 36,000 m per hour, and 36,000 / 1609.344 ≈ 22.369 mph.
        assertEquals(22.369, meterPerSecondToMilePerHour(10), 0.001)
        // 150 s gives 2 minutes, so the half minute is dropped rather than rounded up.
        assertEquals(2L, secondsToMinutes(150))
        // One degree of latitude is about 111.2 km, 69.1 miles.
        assertEquals(111_195.0, sphericalDistance(LatLng(40.0, -90.0), LatLng(41.0, -90.0)), 100.0)
        // The same 111,195 m divided by 1609.344 gives about 69.09 miles.
        assertEquals(69.09, calculateDistanceInMiles(LatLng(40.0, -90.0), LatLng(41.0, -90.0)), 0.1)
    }
}
