/*
 * Drives MapViewModel as a MainActivity built by Robolectric provides it, with the stub server
 * started once for the whole class. Each test reaches the view model through the lazy viewModel,
 * which creates its activity on first use. Tests set user preferences by writing straight into the
 * view model's flow, then call one method and check its effect. Asynchronous results are read
 * through waitFor, which drains the main looper between reads.
 */
package com.solvefen.android.ui.map

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.solvefen.android.app.MainActivity
import com.google.maps.android.PolyUtil
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.util.LocalServer
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MapViewModel as Hilt builds it for MainActivity: paid gates, stops and the last route. */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    companion object {
        @org.junit.BeforeClass
        @JvmStatic
        fun startServer() {
            // Stores the value the stub server's start() returns under LocalServer.PROPERTY, so
            // every activity built in this class sees it; clearServer removes it after the last
            // test.
            System.setProperty(LocalServer.PROPERTY, com.solvefen.stubs.server.LocalServer.start())
        }

        @org.junit.AfterClass
        @JvmStatic
        fun clearServer() {
            System.clearProperty(LocalServer.PROPERTY)
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; only create()
     * is run, not start or resume.
     */
    private val viewModel: MapViewModel by lazy {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        ViewModelProvider(activity)[MapViewModel::class.java]
    }

    /**
     * Relies on userPreferences being backed by a MutableStateFlow, so a test can set the user
     * directly.
     */
    private fun preferences(value: UserPreferences) {
        (viewModel.userPreferences as MutableStateFlow).value = value
    }

    /**
     * Tries up to 100 times, idling the main looper before each read and sleeping 50 ms after a
     * null, so it waits about 5 s before failing.
     */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun windLayerIsPaidOnlyPastTheFreeSearches() {
        // A free user keeps wind up to freeWindCount searches; for example, with a limit of 3, a
        // count of 3 shows wind and 4 hides it, while a paid user keeps it at any count.
        val free = viewModel.drive7setting.value.freeWindCount
        preferences(UserPreferences(paidUser = false, searchCount = free + 1))
        assertFalse(viewModel.showWind())
        preferences(UserPreferences(paidUser = false, searchCount = free))
        assertTrue(viewModel.showWind())
        preferences(UserPreferences(paidUser = true, searchCount = free + 1))
        assertTrue(viewModel.showWind())
    }

    @Test
    fun upgradePromptReachesFreeUsersEveryFactorSearches() {
        val factor = viewModel.drive7setting.value.showFreeMessageFactor
        val shown = mutableListOf<DialogConfig>()
        // Collects on Main.immediate, so events emitted while the looper idles are caught.
        val job = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.dialogConfigEvent.collect { shown += it }
        }
        for ((user, count) in listOf(false to factor - 1, false to factor, true to factor - 1)) {
            preferences(UserPreferences(paidUser = user, searchCount = count))
            viewModel.showUpgradeDialogEveryXSearch()
            shadowOf(Looper.getMainLooper()).idle()
        }
        job.cancel()
        // The free user at factor searches gets a prompt. When factor is 1, the free user at 0
        // searches gets one too. The paid user never adds one.
        val expected = if (factor == 1) 2 else 1
        assertEquals(expected, shown.count { it is DialogConfig.UpgradeDialogConfig })
    }

    @Test
    fun newStopWithoutSavedTimeStaysFourHours() {
        viewModel.setupAddStopPoint(LatLng(40.0, -75.0))
        // Takes the last stop of the newest list the flow has replayed.
        val stop = waitFor { viewModel.stopWayPoints.replayCache.lastOrNull()?.lastOrNull() }
        assertTrue(stop.isDuration)
        // A stop with no saved time defaults to a 4-hour wait: 14400 s, shown as "04:00".
        assertEquals(4 * 3600.0, stop.waitTime, 0.0)
        assertEquals("04:00", stop.time)
        assertEquals(0, viewModel.currentWaypointIndex)
    }

    @Test
    fun lastRouteWithoutDirectionClearsTheWeatherStatus() {
        (viewModel.updateWeatherStatus as MutableStateFlow).value = UpdateWeatherStatus.COMPLETE
        viewModel.getLastRoute(null to null)
        waitFor { viewModel.updateWeatherStatus.value.takeIf { it == UpdateWeatherStatus.INIT } }
        assertEquals(null, viewModel.currentRoute.value)
    }

    @Test
    fun drive7ReplyOfTheStandInServerPutsStationsAlongTheRoute() {
        // Nine points 0.5° apart along latitude 40, from -100 to -96.
        val points = (0..8).map { LatLng(40.0, -100.0 + it * 0.5) }
        val start = City(name = "Start", lat = "40.0", lng = "-100.0")
        val end = City(name = "End", lat = "40.0", lng = "-96.0")
        val request = DirectionRequest(
            fromLatitude = "40.0", fromLongitude = "-100.0", toLatitude = "40.0", toLongitude = "-96.0",
            startCity = start, endCity = end, routeRequestType = RouteRequestType.FASTEST,
            routeType = RouteType.ROUTE, uflPerformTime = 0, uflCity = start, uflLat = 0.0, uflLng = 0.0
        )
        val route = RouteData(
            id = 7, selected = true, filteredModelList = points, polyLine = PolyUtil.encode(points),
            startLocation = points.first(), endLocation = points.last(),
            startLocationFromPoint = points.first(), endLocationFromPoint = points.last()
        )
        viewModel.getLastRoute(DirectionData(request, listOf(route), emptyList()) to null)
        val stations = waitFor { viewModel.routeStations.value.takeIf { it.size > 1 } }
        // Each station must lie within 30 km of the route's straight (non-geodesic) segments.
        assertTrue(stations.all {
            PolyUtil.isLocationOnPath(LatLng(it.latitude, it.longitude), points, false, 30_000.0)
        })
    }
}
