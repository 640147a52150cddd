package com.solvefen.android.ui.map

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.app.MainActivity
import com.solvefen.android.dialogs.StopEditDeleteFragmentDialog
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.ui.place.model.RouteRequest
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.android.essentials.widget.CustomHSV
import com.solvefen.android.ui.search.SearchShareViewModel
import android.content.Context
import android.os.Looper
import java.util.concurrent.TimeUnit
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.KotlinStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.solvefen.stubs.server.LocalServer as StandIn

/** The map screen's jobs (10-23) through MainActivity, its MapFragment and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class])
class MapJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = AppDriver.useLocalServer()

        @AfterClass @JvmStatic
        fun clear() {
            AppDriver.clearLocalServer()
        }
    }

    private val philadelphia = City(name = "Philadelphia, PA", lat = "39.95", lng = "-75.16")
    private val pittsburgh = City(name = "Pittsburgh, PA", lat = "40.44", lng = "-79.99")
    private lateinit var main: MainActivity

    private val fragment get() = AppDriver.fragments(main.supportFragmentManager).filterIsInstance<MapFragment>().first()
    private val vm get() = fragment.viewModel
    private val map: GoogleMap get() = AppDriver.map(main)!!
    private fun view(name: String): View = main.findViewById(id(main, name))!!
    private fun asked(path: String) = StandIn.received.filter { it.split(" ")[1].substringBefore('?').endsWith(path) }

    @Before
    fun open() {
        AppDriver.allowLocation()
        StandIn.received.clear()
    }

    /** A user past the first run (agreement agreed), free unless [paid], as the stored preferences hold it. */
    private fun user(paid: Boolean, searches: Int = 1) {
        val prefs = UserPreferences(sim = "local", paidUser = paid, isAgreementAgreed = true, agreementVersion = "2.0", isFirstTime = false, searchCount = searches)
        prefs().edit().putString("user_pref", Gson().toJson(prefs)).commit()
    }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("drive_weather_config", Context.MODE_PRIVATE)

    private fun openMap(paid: Boolean = false, intent: Intent? = null, searches: Int = 1): MainActivity {
        AppDriver.playStoreHolds(paid)
        user(paid, searches)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // the map ready with the user's location shown, the start-up tasks (licence sync, then the settings and filter
        // collectors) done, and the host's Wi-Fi known to the app (a route is asked for only online)
        assertTrue(idleUntil(30) { AppDriver.map(main)?.isMyLocationEnabled == true && fragment.isMapReady && vm.startUpJob?.isCompleted == true && fragment.mainViewModel.isNetworkAvailable.value == true })
        idleUntil(2) { false }
        return main
    }

    /** A route as the search screen hands it to the map, then waits until stations are drawn. */
    private fun search(request: RouteRequest, routes: Int = 1) {
        ViewModelProvider(main)[SearchShareViewModel::class.java].onGenerateRoute(request)
        val drawn = idleUntil(60) {
            map.polylines.count { it.tag != null } >= routes && vm.routeStations.value.isNotEmpty() && map.markers.size > 2
        }
        assertTrue("route drawn: lines ${map.polylines.map { it.tag }} current ${vm.currentRoute.value?.id} stations ${vm.routeStations.value.size} markers ${map.markers.size} asked ${StandIn.received.map { it.take(60) }}", drawn)
    }

    private fun drive(type: RouteRequestType = RouteRequestType.FASTEST, from: City = philadelphia, to: City = pittsburgh, add: Boolean = false) =
        search(RouteRequest(from, to, routeRequestType = type, routeType = RouteType.ROUTE, addToExistingRoute = add),
            if (type == RouteRequestType.COMPARE) 2 else 1)

    @Test // job 11
    fun newRouteAsksDrive7AndDrawsTheRouteWithItsStations() {
        openMap()
        drive()
        assertTrue(StandIn.received.toString(), asked("wx24api/drive7").any { it.startsWith("POST") && it.contains("step_coordinates") })
        assertTrue(asked("directions/json").isNotEmpty())
        val line = map.polylines.first { it.tag == vm.currentRoute.value!!.id }
        // station markers sit along the route drawn
        assertTrue(map.markers.count { m -> line.points.any { p -> Math.abs(p.latitude - m.position.latitude) < 0.3 && Math.abs(p.longitude - m.position.longitude) < 0.3 } } > 2)
    }

    @Test // job 10
    fun lastRouteIsShownAgainOnOpenWithoutAskingDirections() {
        openMap()
        drive()
        val id = vm.currentRoute.value!!.id
        StandIn.received.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        assertTrue(idleUntil(30) { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        openMap(intent = next)
        assertTrue(idleUntil(30) { map.polylines.any { it.tag == id } && map.markers.size > 2 })
        assertEquals(emptyList<String>(), asked("directions/json"))
        assertTrue(AppDriver.texts(main.window.decorView).contains("Pittsburgh PA "))
    }

    @Test // job 12
    fun areaWeatherAsksTheFreeRadiusAndDrawsStations() {
        openMap()
        val city = philadelphia.copy(icao = 192579) // the stand-in's station at Philadelphia
        search(RouteRequest(city, city, routeRequestType = RouteRequestType.FASTEST, routeType = RouteType.AREA), routes = 0)
        val asked = asked("wx24api/drive_area").single()
        assertTrue(asked, asked.contains("r=35") && asked.contains("192579"))
        assertTrue(map.polylines.none { it.tag != null })
    }

    @Test // job 13
    fun alternativeRouteIsSelectedByTapAndDeletedByItsButton() {
        openMap()
        drive(RouteRequestType.COMPARE)
        val other = map.polylines.first { it.tag != null && it.tag != vm.currentRoute.value!!.id }
        map.polylineClickListener.onPolylineClick(other)
        assertTrue(idleUntil(20) { vm.currentRoute.value?.id == other.tag })
        val buttons = view("recyclerViewRoute") as RecyclerView
        assertEquals(View.VISIBLE, buttons.visibility)
        buttons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id(main, "btnDelete"))!!.performClick()
        assertTrue(idleUntil(20) { vm.routes.value.size == 1 })
        assertEquals(View.GONE, buttons.visibility)
    }

    @Test // job 14
    fun addToExistingAddsALegLabelledB() {
        openMap()
        drive()
        drive(from = pittsburgh, to = City(name = "Cleveland, OH", lat = "41.50", lng = "-81.69"), add = true)
        assertTrue(idleUntil(20) { vm.routes.value.size == 2 })
        assertEquals(listOf("A", "B"), vm.routes.value.map { it.routeName })
        assertEquals(vm.routes.value.last().id, vm.currentRoute.value!!.id)
    }

    @Test // job 15
    fun sliderSwitchesToTenMinutesOnThreeTapsAndLocksOnFour() {
        openMap()
        drive()
        val hourly = view("hsl")
        repeat(3) { hourly.performClick() }
        assertTrue(idleUntil(5) { view("horizontalScrollView10Min").visibility == View.VISIBLE })
        assertEquals(View.GONE, view("horizontalScrollView").visibility)
        val tenMinutes = view("hsl10")
        repeat(4) { tenMinutes.performClick() }
        assertTrue(idleUntil(5) { vm.lockTimeSlider.value })
    }

    @Test // job 15: the free day limit (2 days in the stand-in's free_settings)
    fun freeUserPastTheDayLimitSeesOnlyCircles() {
        openMap()
        drive()
        assertEquals(1, vm.sliderDayLimit)
        val slider = view("horizontalScrollView") as CustomHSV
        // the hourly slider dragged into day 4, as its scroll listener reports it
        vm.onHorizontalScrollViewChange(HorizontalScrollRequest(slider, (fragment.sliderWidth * 24 * 3).toInt(), 0, 0, 0))
        assertTrue(idleUntil(5) { vm.day == 3 && fragment.stationView.allCircle })
        user(paid = true)
        assertTrue(idleUntil(5) { vm.userPreferences.value.paidUser })
        vm.onHorizontalScrollViewChange(HorizontalScrollRequest(slider, (fragment.sliderWidth * (24 * 3 + 1)).toInt(), 0, 0, 0))
        assertTrue(idleUntil(5) { !fragment.stationView.allCircle })
    }

    @Test // job 16, and wind is paid-only past the free searches
    fun layerButtonsSwitchTheWeatherModeAndWindAsksAFreeUserToUpgrade() {
        openMap(paid = true, searches = 10)
        drive()
        view("ivWindStation").performClick()
        assertTrue(idleUntil(5) { vm.weatherMode.value == WeatherMode.WIND })
        view("ivTemperatureStation").performClick()
        assertTrue(idleUntil(5) { vm.weatherMode.value == WeatherMode.TEMP && map.markers.size > 2 })
        user(paid = false, searches = 10)
        assertTrue(idleUntil(5) { !vm.userPreferences.value.paidUser })
        view("ivWindStation").performClick()
        assertTrue(idleUntil(5) { AppDriver.fragments(main.supportFragmentManager).any { it.javaClass.simpleName == "UpgradeFragmentDialog" } })
        assertEquals(WeatherMode.TEMP, vm.weatherMode.value)
    }

    @Test // job 17
    fun radarButtonCyclesRadarFramesOnTheMap() {
        openMap()
        drive()
        view("ivRadarStation").performClick()
        assertTrue(idleUntil(30) { map.groundOverlays.isNotEmpty() })
        val first = vm.selectedRadarImage.value
        assertTrue(idleUntil(5) { vm.selectedRadarImage.value != null && vm.selectedRadarImage.value != first })
        view("ivWxStation").performClick()
        assertTrue(idleUntil(5) { map.groundOverlays.isEmpty() })
    }

    @Test // job 18
    fun stationTapShowsItsDetailsAndAsksUsWarnings() {
        openMap(paid = true)
        drive()
        // the reply in and the stations redrawn with it before one is tapped (a tap on a marker being replaced is lost)
        assertTrue(StandIn.received.toString(), idleUntil(20) { asked("wx24api/wwa").isNotEmpty() && vm.stationsWithWeather.value.isNotEmpty() })
        idleUntil(2) { false }
        val marker = map.markers.first { fragment.mapRenderer?.getClusterItem(it) != null }
        map.markerClickListener.onMarkerClick(marker)
        assertTrue(idleUntil(5) { view("mapInfoWindow").visibility == View.VISIBLE })
        val station = fragment.mapRenderer!!.getClusterItem(marker).station.name
        assertTrue(AppDriver.texts(view("mapInfoWindow")).toString(), AppDriver.texts(view("mapInfoWindow")).any { it.contains(station) })
    }

    @Test // job 20
    fun weatherIsUpdatedOnTheNextCheckOnceAnHourHasPassed() {
        openMap()
        drive()
        StandIn.received.clear()
        // the last update an hour and a half ago, as the host's clock would have it
        prefs().edit().putLong("update_weather_call_pref", System.currentTimeMillis() - 90 * 60_000L).commit()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES)
        assertTrue(StandIn.received.toString(), idleUntil(20) { asked("wx24api/drive_update_7").any { it.startsWith("POST") } })
        assertTrue(idleUntil(10) { vm.updateWeatherStatus.value == UpdateWeatherStatus.COMPLETE && vm.routeStations.value.isNotEmpty() })
    }

    @Test // jobs 21 and 22
    fun stopIsAddedNamedByFindCityAndDeletedFromItsDialog() {
        openMap(paid = true)
        drive()
        view("ivAddStopStation").performClick()
        assertTrue("visible ${map.projection.visibleRegion.latLngBounds} camera ${map.cameraPosition}", idleUntil(20) { vm.draggableMarker != null })
        idleUntil(2) { false }
        view("ivAddStopStation").performClick()
        assertTrue(idleUntil(30) { vm.stopWayPoints.value.size == 1 && vm.draggableMarker == null })
        assertTrue(asked("wx24api/find_city_7").isNotEmpty())
        assertTrue(vm.stopWayPoints.value.single().name.isNotEmpty())
        map.markerClickListener.onMarkerClick(map.markers.first { it.tag == "waypoint_tag:0" })
        assertTrue(idleUntil(10) { AppDriver.dialogFragment(main, StopEditDeleteFragmentDialog::class.java) != null })
        AppDriver.dialogFragment(main, StopEditDeleteFragmentDialog::class.java)!!.dialog!!
            .findViewById<View>(id(main, "tvDelete"))!!.performClick()
        val deleted = idleUntil(30) { vm.stopWayPoints.value.isEmpty() }
        assertTrue("stops ${vm.stopWayPoints.value.map { it.name }} index ${vm.currentWaypointIndex}", deleted)
    }

    @Test // job 23
    fun summaryPanelShowsTheTotalsAndSwitchesToCumulative() {
        openMap()
        drive()
        val miles = view("tvTotalMiles") as TextView
        assertTrue(idleUntil(20) { miles.text.endsWith("mi") })
        view("tvCumulative").performClick()
        assertTrue(idleUntil(5) { vm.cumulative.value == true })
    }
}
