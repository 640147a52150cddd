package com.solvefen.android.ui.map

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.SphericalUtil
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.minuteOfDay
import com.solvefen.android.app.MainActivity
import com.solvefen.android.dialogs.StopEditDeleteFragmentDialog
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.ui.place.model.RouteRequest
import com.solvefen.android.essentials.widget.CustomHSV
import com.solvefen.android.ui.search.SearchShareViewModel
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.search.tabs.SearchRouteFragment
import java.util.concurrent.TimeUnit
import java.util.TimeZone
import org.joda.time.DateTimeZone
import com.google.android.material.tabs.TabLayout
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.KotlinStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.joda.time.DateTime
import org.robolectric.annotation.Config
import org.junit.After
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

    private val zone = TimeZone.getDefault()

    /** The device's time zone, as Java's and Joda's defaults (put back after each test). */
    private fun deviceIn(id: String) {
        TimeZone.setDefault(TimeZone.getTimeZone(id))
        DateTimeZone.setDefault(DateTimeZone.forID(id))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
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
        if (routes > 0) oneLineEach()
    }

    /** Each route of the map's list is drawn by exactly one line, once the drawing has settled. */
    private fun oneLineEach() {
        idleUntil(2) { false }
        assertEquals(vm.routes.value.map { it.id to 1 }, vm.routes.value.map { r -> r.id to map.polylines.count { it.tag == r.id } })
    }

    /**
     * A finger dragged across [slider] to scroll it [distance] pixels, then held still and lifted: along a day slider
     * (negative: later times), or up a [vertical] list from its bottom (positive: later times).
     */
    private fun drag(slider: View, distance: Float, vertical: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        // the view starts scrolling once the finger has moved past the touch slop
        val d = distance + Math.signum(distance) * android.view.ViewConfiguration.get(main).scaledTouchSlop
        fun touch(action: Int, along: Float, time: Long) {
            val event = if (vertical) MotionEvent.obtain(down, down + time, action, slider.width / 2f, slider.height - 1f - along, 0)
                else MotionEvent.obtain(down, down + time, action, slider.width / 2f + along, slider.height / 2f, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, d * i / 20, i * 20L)
        touch(MotionEvent.ACTION_MOVE, d, 1000)
        touch(MotionEvent.ACTION_UP, d, 1010)
        idleUntil(1) { false }
    }

    /** A swipe down on the top bar, as a finger gives it: the summary panel shows. */
    private fun swipe() {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            MotionEvent.obtain(down, down + i * 50L, action, 10f, 10f + i * 150f, 0).let { view("topBat").dispatchTouchEvent(it); it.recycle() }
        }
        assertTrue(idleUntil(5) { view("summaryViewContainer").isShown })
    }

    /** Taps the view [name] a second after the last tap (a button takes one tap a second). */
    private fun tap(name: String) {
        idleUntil(1) { false }
        view(name).performClick()
    }

    /** The station markers on the map (the cluster's items). */
    private fun stationMarkers() = map.markers.filter { fragment.mapRenderer?.getClusterItem(it) != null }

    /** The stop being edited, its draggable marker dragged to [to] as the map does it. */
    private fun dragStop(to: com.google.android.gms.maps.model.LatLng) =
        vm.draggableMarker!!.let { map.markerDragListener.run { onMarkerDragStart(it); it.position = to; onMarkerDrag(it); onMarkerDragEnd(it) } }

    /**
     * The stop being added dragged some 50 km (0.45°) north of the line and Re Route tapped: where the stop went, the
     * route lines then on the map and the station markers once they are steady.
     */
    private fun reRouteThroughAStopOffTheLine(): Triple<LatLng, List<Polyline>, List<LatLng>> {
        val off = vm.draggableMarker!!.position.let { LatLng(it.latitude + 0.45, it.longitude) }
        dragStop(off)
        assertTrue(idleUntil(10) { view("btnReRoute").isShown })
        StandIn.received.clear()
        tap("btnReRoute")
        val markers = AppDriver.idleUntilSteady(30, { it.isNotEmpty() }) { stationMarkers().map { it.position } }.orEmpty()
        return Triple(off, map.polylines.filter { it.tag != null }, markers)
    }

    /** Whether the stations were asked again (drive7) and [markers] stand along [line]. */
    private fun stationsAlong(line: List<LatLng>, markers: List<LatLng>) = asked("wx24api/drive7").isNotEmpty() && markers.isNotEmpty()
        && markers.all { m -> line.any { Math.abs(it.latitude - m.latitude) < 0.3 && Math.abs(it.longitude - m.longitude) < 0.3 } }

    /** Whether [arrive] is [minutes] after [leave] on the day's clock, within 5 minutes. */
    private fun arrivesAfter(leave: CharSequence, arrive: CharSequence, minutes: Int) =
        Math.floorMod(minuteOfDay(arrive) - minuteOfDay(leave) - minutes + 5, 1440) <= 10

    private fun departure() = prefs().getLong("time_slider_prefs", 0)

    private fun drive(type: RouteRequestType = RouteRequestType.FASTEST, from: City = philadelphia, to: City = pittsburgh, add: Boolean = false) =
        search(RouteRequest(from, to, routeRequestType = type, routeType = RouteType.ROUTE, addToExistingRoute = add),
            if (type == RouteRequestType.COMPARE) 2 else 1)

    @Test
    fun newRouteAsksDrive7AndDrawsTheRouteWithItsStations() {
        openMap()
        // before any stop or tap, no panel that the code opens on demand (station window, speed factor) shows its texts
        val panelTexts = listOf(com.solvefen.R.string.address, com.solvefen.R.string.book_hotel, com.solvefen.R.string.speed_factor).map { main.getString(it) }
        assertEquals(emptyList<String>(), AppDriver.texts(main.window.decorView).filter { it in panelTexts })
        drive()
        assertTrue(StandIn.received.toString(), asked("wx24api/drive7").any { it.startsWith("POST") && it.contains("step_coordinates") })
        assertTrue(asked("directions/json").isNotEmpty())
        val line = map.polylines.first { it.tag == vm.currentRoute.value!!.id }
        // station markers sit along the route drawn
        assertTrue(map.markers.count { m -> line.points.any { p -> Math.abs(p.latitude - m.position.latitude) < 0.3 && Math.abs(p.longitude - m.position.longitude) < 0.3 } } > 2)
        // the header's arrival is the departure plus the route's driving time
        fun minutes(name: String) = minuteOfDay((view(name) as TextView).text)
        val drove = (minutes("tvEndCityTime") - minutes("tvStartCityTime") + 1440) % 1440
        assertEquals(vm.currentRoute.value!!.totalDur / 60.0, drove.toDouble(), 5.0)
    }

    @Test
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

    @Test // for a place without a station id: the app asks by its "lat,lng"
    fun areaWeatherAsksTheFreeRadiusAndDrawsStations() {
        openMap()
        search(RouteRequest(philadelphia, philadelphia, routeRequestType = RouteRequestType.FASTEST, routeType = RouteType.AREA), routes = 0)
        val asked = java.net.URLDecoder.decode(asked("wx24api/drive_area").single(), "UTF-8")
        assertTrue(asked, asked.contains("r=35") && asked.contains("icao=39.95,-75.16"))
        // the stations lie around the place, within the 35 miles
        assertTrue(vm.routeStations.value.all { Math.abs(it.location.latitude - 39.95) < 0.6 && Math.abs(it.location.longitude + 75.16) < 0.8 })
        assertTrue(map.polylines.none { it.tag != null })
    }

    @Test
    fun alternativeRouteIsSelectedByItsLineOrButtonAndTheOtherDeletedByItsButton() {
        openMap()
        drive(RouteRequestType.COMPARE)
        val (a, b) = vm.routes.value
        // a tap on the map's view where B's line runs farthest from A's (the map hears taps on clickable lines only)
        val mapView = AppDriver.fragments(main.supportFragmentManager).filterIsInstance<SupportMapFragment>().first().requireView()
        fun screen(route: Any) = map.polylines.first { it.tag == route }.points.map { map.projection.toScreenLocation(it) }
        val onA = screen(a.id)
        val at = screen(b.id).filter { it.x in 0 until mapView.width && it.y in 0 until mapView.height }
            .maxBy { p -> onA.minOf { Math.hypot((it.x - p.x).toDouble(), (it.y - p.y).toDouble()) } }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0).let { mapView.dispatchTouchEvent(it); it.recycle() }
        }
        assertTrue(idleUntil(20) { vm.currentRoute.value?.id == b.id })
        oneLineEach()
        val buttons = view("recyclerViewRoute") as RecyclerView
        assertEquals(View.VISIBLE, buttons.visibility)
        fun button(route: Int, name: String) = buttons.findViewHolderForAdapterPosition(route)!!.itemView.findViewById<View>(id(main, name))!!
        button(0, "toggleCard").performClick()
        assertTrue(idleUntil(20) { vm.currentRoute.value?.id == a.id })
        button(1, "btnDelete").performClick()
        assertTrue(idleUntil(20) { vm.routes.value.map { it.id } == listOf(a.id) })
        assertEquals(View.GONE, buttons.visibility)
        // A stays drawn, by one line, and B's line is gone
        assertTrue(idleUntil(10) { map.polylines.count { it.tag == a.id } == 1 })
        oneLineEach()
        assertEquals(0, map.polylines.count { it.tag == b.id })
    }

    @Test // the search screen offers "Add to existing" for a route from the last route's start
    fun addToExistingAddsALegLabelledB() {
        openMap(paid = true, searches = 0)
        drive()
        view("ivSearch").performClick()
        var form: SearchRouteFragment? = null
        assertTrue(idleUntil(20) { AppDriver.fragments(main.supportFragmentManager).filterIsInstance<SearchRouteFragment>().firstOrNull { it.view != null }?.also { form = it } != null })
        val add = form!!.requireView().findViewById<View>(id(main, "btnAddToExisting"))!!
        assertEquals(View.GONE, add.visibility)
        // start and end as the place search hands them on
        val places = ViewModelProvider(main)[SearchShareViewModel::class.java]
        places.onChoosePlace(PlaceSearchResponse(PlaceType.STARTING, 0, philadelphia))
        val cleveland = City(name = "Cleveland, OH", lat = "41.50", lng = "-81.69")
        places.onChoosePlace(PlaceSearchResponse(PlaceType.ENDING, 0, cleveland))
        assertTrue(idleUntil(10) { add.visibility == View.VISIBLE })
        add.performClick()
        assertTrue(idleUntil(60) { vm.routes.value.size == 2 && map.polylines.count { it.tag != null } == 2 })
        oneLineEach()
        assertEquals(listOf("A", "B"), vm.routes.value.map { it.routeName })
        assertEquals(vm.routes.value.last().id, vm.currentRoute.value!!.id)
        // Re Route on B: a stop dragged some 50 km off its line; one line passes the stop to B's own end, with stations along it, and a later search still draws
        tap("ivAddStopStation")
        assertTrue(idleUntil(20) { vm.draggableMarker != null && vm.stopWayPoints.value.size == 1 })
        val (off, drawn, markers) = reRouteThroughAStopOffTheLine()
        val lines = drawn.map { it.points }
        fun metres(to: LatLng) = lines.single().minOf { SphericalUtil.computeDistanceBetween(it, to) }
        assertTrue("lines ${lines.map { it.lastOrNull() }} routes ${vm.routes.value.map { it.selected }}", lines.size == 1 && metres(off) < 1000 && metres(cleveland.latLng) < 1000)
        assertTrue("asked ${StandIn.received.map { it.take(40) }} markers $markers", stationsAlong(lines[0], markers))
        drive()
    }

    @Test
    fun sliderSwitchesToTenMinutesOnThreeTapsAndLocksOnFour() {
        // the device in Denver (UTC-7 or -6), the route's ends in the stand-in's UTC-5
        deviceIn("America/Denver")
        openMap()
        drive()
        // the header: the departure is now on the start's clock, floored to the slider's step; the arrival the trip later on the end's clock
        val (leave, arrive) = listOf("tvStartCityTime", "tvEndCityTime").map { view(it) as TextView }
        val (start, end) = vm.routeStations.value.let { it.first().tzDst to it.last().tzDst }
        fun header(step: Int): Boolean {
            // (or a minute ago, should a step have begun since the header was set)
            val now = (0..1).map { Math.floorMod((System.currentTimeMillis() / 1000 + start) / 60 - it, 1440L).toInt().let { m -> m - m % step } }
            val trip = Math.round(vm.currentRoute.value!!.totalDur / 60.0).toInt() + (end - start) / 60
            return minuteOfDay(leave.text) in now && arrivesAfter(leave.text, arrive.text, trip)
        }
        assertTrue("header ${leave.text} - ${arrive.text}", idleUntil(5) { header(60) })
        val hourly = view("hsl")
        repeat(3) { hourly.performClick() }
        assertTrue(idleUntil(5) { view("horizontalScrollView10Min").visibility == View.VISIBLE })
        assertEquals(View.GONE, view("horizontalScrollView").visibility)
        assertTrue("header ${leave.text} - ${arrive.text}", idleUntil(5) { header(10) })
        // two hours on in 10-minute steps: a departure after now
        val before = departure()
        drag(view("horizontalScrollView10Min"), -(fragment.sliderWidth10Min * 12).toFloat())
        assertTrue("departure ${departure()} now ${System.currentTimeMillis()}", idleUntil(5) { departure() != before && departure() > System.currentTimeMillis() })
        val tenMinutes = view("hsl10")
        repeat(4) { tenMinutes.performClick() }
        assertTrue(idleUntil(5) { vm.lockTimeSlider.value })
    }

    @Test // the free day limit (2 days in the stand-in's free_settings)
    fun freeUserPastTheDayLimitSeesOnlyCircles() {
        openMap()
        drive()
        assertEquals(1, vm.sliderDayLimit)
        val slider = view("horizontalScrollView") as CustomHSV
        val start = view("tvStartCityTime") as TextView
        val shown = start.text.toString()
        // the hourly slider dragged into day 4
        drag(slider, -(fragment.sliderWidth * (24 * 3 + 2)).toFloat())
        assertTrue(idleUntil(5) { vm.day == 3 && fragment.stationView.allCircle })
        assertTrue(idleUntil(5) { start.text.toString() != shown })
        user(paid = true)
        assertTrue(idleUntil(5) { vm.userPreferences.value.paidUser })
        drag(slider, -fragment.sliderWidth.toFloat())
        assertTrue(idleUntil(5) { !fragment.stationView.allCircle })
    }

    @Test // wind is also paid-only past the free searches
    fun layerButtonsSwitchTheWeatherModeAndWindAsksAFreeUserToUpgrade() {
        openMap(paid = true, searches = 10)
        drive()
        view("ivWindStation").performClick()
        assertTrue(idleUntil(5) { vm.weatherMode.value == WeatherMode.WIND && view("sustain_guest").isShown })
        view("ivTemperatureStation").performClick()
        assertTrue(idleUntil(5) { vm.weatherMode.value == WeatherMode.TEMP && map.markers.size > 2 })
        // the temperature layer shows its tabs in place of the wind's, and Feels Like is stored in Room's setting
        assertTrue(idleUntil(5) { view("tempSettingTabs").isShown && view("sustain_guest").visibility == View.GONE })
        AppDriver.tapText(view("tempSettingTabs"), "Feels Like")
        val db = android.database.sqlite.SQLiteDatabase.openDatabase(main.getDatabasePath("drive-android-database").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)
        assertTrue(idleUntil(10) { db.rawQuery("SELECT selectedTemperatureTab FROM setting", null).use { it.moveToFirst() && it.getString(0) == "Feels Like" } })
        db.close()
        user(paid = false, searches = 10)
        assertTrue(idleUntil(5) { !vm.userPreferences.value.paidUser })
        view("ivWindStation").performClick()
        assertTrue(idleUntil(5) { AppDriver.fragments(main.supportFragmentManager).any { it.javaClass.simpleName == "UpgradeFragmentDialog" } })
        assertEquals(WeatherMode.TEMP, vm.weatherMode.value)
    }

    @Test // a subscriber's radar type tab also downloads that type's frames
    fun radarButtonCyclesRadarFramesOnTheMap() {
        openMap(paid = true)
        drive()
        view("ivRadarStation").performClick()
        assertTrue(idleUntil(30) { map.groundOverlays.isNotEmpty() })
        val first = vm.selectedRadarImage.value
        assertTrue(idleUntil(5) { vm.selectedRadarImage.value != null && vm.selectedRadarImage.value != first })
        // round and round: after the last frame the first shows again, with no empty frame between
        val frames = fragment.mainViewModel.radarImages.value
        val shown = mutableListOf<java.io.File?>()
        val cycled = idleUntil(10) { shown += vm.selectedRadarImage.value; shown.dropWhile { it != frames.last() }.dropWhile { it == frames.last() }.firstOrNull() == frames.first() }
        assertTrue("frames ${frames.map { it.name }} shown ${shown.map { it?.name }.distinct()}", cycled)
        assertTrue(view("radarTypeTabBar").isShown)
        StandIn.received.clear()
        AppDriver.tapText(view("radarTypeTabBar"), "Type")
        assertTrue(idleUntil(30) { prefs().getInt("radar_type_prefs", 0) == 1 && StandIn.received.any { it.endsWith(".webp") || it.endsWith(".png") } })
        view("ivWxStation").performClick()
        assertTrue(idleUntil(5) { map.groundOverlays.isEmpty() })
    }

    @Test // on the station markers drawn anew back from the radar layer
    fun stationTapShowsItsDetailsAndAsksUsWarnings() {
        openMap(paid = true)
        drive()
        // the reply in and the stations redrawn with it before the layers are switched
        assertTrue(StandIn.received.toString(), idleUntil(20) { asked("wx24api/wwa").isNotEmpty() && vm.stationsWithWeather.value.isNotEmpty() })
        // (a redraw still adding its items off the main thread would bring them back in the radar layer)
        AppDriver.idleUntilSteady(30, { it.isNotEmpty() }) { stationMarkers() }
        view("ivRadarStation").performClick()
        // (a redraw adds its items on IO: on a loaded machine they can land after the radar layer's clear and stay, seen in 2 of about 20 runs side by side; the tap below works on either)
        idleUntil(10) { stationMarkers().isEmpty() }
        view("ivWxStation").performClick()
        // a station whose hour, as its window takes it from the slider, has precipitation (an item that is not alt)
        fun wet(marker: com.google.android.gms.maps.model.Marker) =
            AppDriver.hourWeather(fragment.stationView, fragment.mapRenderer!!.getClusterItem(marker).station, vm.daySliderValue, vm.is10MinSlider.value).any { !it.alt }
        // the new markers left as drawn before one is tapped (a tap on a marker being replaced is lost)
        fun wetMarker() = AppDriver.idleUntilSteady(30, { it.isNotEmpty() }) { stationMarkers() }!!.firstOrNull(::wet)
        // three hours on at a time (the stand-in's precipitation lasts longer at a place) until one is
        var later = 0
        while (wetMarker() == null && later++ < 13) drag(view("horizontalScrollView"), -fragment.sliderWidth.toFloat() * 3)
        val marker = wetMarker()!!
        map.markerClickListener.onMarkerClick(marker)
        assertTrue(idleUntil(5) { view("mapInfoWindow").visibility == View.VISIBLE })
        val station = fragment.mapRenderer!!.getClusterItem(marker).station.name
        assertTrue(AppDriver.texts(view("mapInfoWindow")).toString(), AppDriver.texts(view("mapInfoWindow")).any { it.contains(station) })
        // its window lists the precipitation's line
        val listed = idleUntil(5) { AppDriver.texts(view("recWeatherDetail")).any { Regex("(Definite|Likely|Chance):? .+").matches(it) } }
        assertTrue(AppDriver.texts(view("recWeatherDetail")).toString(), listed)
    }

    @Test
    fun usWarningsAreDrawnAlongAPaidUsersRoute() {
        openMap(paid = true)
        // a day's drive west: at any hour some stretch of it has the stand-in's wind advisory
        drive(to = City(name = "Denver, CO", lat = "39.74", lng = "-104.99"))
        assertTrue(idleUntil(20) { vm.warningPolyLines.isNotEmpty() && map.polylines.containsAll(vm.warningPolyLines) })
    }

    @Test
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

    @Test
    fun stopIsAddedNamedByFindCityAndDeletedFromItsDialog() {
        openMap(paid = true)
        drive()
        // the day slider switched to 10-minute steps by its three taps, not dragged: the stop below is timed on it
        repeat(3) { view("hsl").performClick() }
        assertTrue(idleUntil(5) { view("horizontalScrollView10Min").visibility == View.VISIBLE })
        view("ivAddStopStation").performClick()
        assertTrue("visible ${map.projection.visibleRegion.latLngBounds} camera ${map.cameraPosition}", idleUntil(20) { vm.draggableMarker != null })
        idleUntil(2) { false }
        // a leave time instead, set on its slider (2 px a minute, the same 180 px window): half an hour on moves the set time and the arrival by it
        (view("tabLayoutChooseFloatFixed") as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.view.performClick()
        val slider = view("chooseWaypointLayoutSpecificTime").findViewById<RecyclerView>(id(main, "recyclerViewTime"))!!
        val arrival = view("tvEndCityTime") as TextView
        fun leave() = vm.stopWayPoints.value.single().takeUnless { it.isDuration }?.stopDateTime
        val set = AppDriver.idleUntilSteady(10, { it.first != null && slider.isShown && slider.height == 180 }) { leave() to arrival.text.toString() }
        assertTrue("slider ${slider.isShown} ${slider.height} stop ${vm.stopWayPoints.value}", set != null)
        // the leave time follows only the scroll offsets that land on a 5-minute mark (onScrollVerticalSliderSpecificTime),
        // and this drag's 3-4 px steps step over some: from an odd start minute its last mark is 22 or 24 minutes on, so
        // with the stop time rounded up to 5 minutes the stop moves 20..30 minutes
        drag(slider, 30 * 2f, vertical = true)
        assertTrue("leave ${leave()} from ${set!!.first} header ${arrival.text} from ${set.second}", idleUntil(10) {
            val moved = ((leave() ?: 0L) - set.first!!) / 60_000
            moved in 20..30 && (minuteOfDay(arrival.text) - minuteOfDay(set.second) + 1440) % 1440 == moved.toInt()
        })
        // the slider's title and the stop's marker show that leave time (a marker's bitmap keeps no text here: its time is the one the fragment logs)
        val title = view("chooseWaypointLayoutSpecificTime").findViewById<TextView>(id(main, "tvTimeTitle"))!!
        val marker = ShadowLog.getLogsForTag(fragment.TAG).last { it.msg.startsWith("updateDraggableMarker") }.msg
        assertEquals(listOf(title.text, marker).toString(), List(2) { DateTime(leave()).minuteOfDay }, listOf(title.text, marker).map { minuteOfDay(it) })
        // its tab to "Duration" and back to "Leave time": every arrival the header is set to is its departure + drive + the stop's wait then, on the end's clock
        val departs = view("tvStartCityTime") as TextView
        val zones = vm.routeStations.value.let { (it.last().tzDst - it.first().tzDst) / 60 }
        for (tab in listOf(0, 1)) {
            val shownTexts = mutableListOf<Triple<String, Int, String>>()
            val watcher = arrival.doAfterTextChanged { shownTexts += Triple(departs.text.toString(), (vm.stopWayPoints.value.single().waitTime / 60).toInt(), it.toString()) }
            (view("tabLayoutChooseFloatFixed") as TabLayout).getTabAt(tab)!!.view.performClick()
            AppDriver.idleUntilSteady(10) { vm.stopWayPoints.value.single().waitTime to arrival.text.toString() }
            arrival.removeTextChangedListener(watcher)
            val trip = Math.round(vm.currentRoute.value!!.totalDur / 60.0).toInt() + zones
            assertTrue("tab $tab trip $trip set $shownTexts", shownTexts.isNotEmpty() && shownTexts.all { (l, wait, a) -> arrivesAfter(l, a, trip + wait) })
        }
        // its marker dragged farther along the route as the map moves it, then set: the arrival comes the drive between the two spots sooner
        val from = vm.stopWayPoints.value.single().copy()
        val path = vm.currentRoute.value!!.polyLinePoints
        val before = arrival.text.toString()
        dragStop(path[(from.highResIndex + path.lastIndex) / 2])
        AppDriver.idleUntilSteady(10) { arrival.text.toString() }
        view("ivAddStopStation").performClick()
        assertTrue(idleUntil(30) { vm.stopWayPoints.value.size == 1 && vm.draggableMarker == null })
        assertTrue(asked("wx24api/find_city_7").isNotEmpty())
        assertTrue(vm.stopWayPoints.value.single().name.isNotEmpty())
        // the summary panel (opened by a swipe down on the top bar, cumulative) ends at that arrival
        swipe()
        view("tvCumulative").performClick()
        AppDriver.idleUntilSteady(20) { vm.summaryViewResponse.value }
        val end = view("dayTextViewEnd") as TextView
        val drove = vm.stopWayPoints.value.single().pathTime - from.pathTime
        assertTrue("drove $drove header $before to ${arrival.text} panel ${end.text}", idleUntil(10) {
            val sooner = (minuteOfDay(before) - minuteOfDay(arrival.text) + 1440) % 1440
            drove > 10 && sooner in drove - 1..drove + 1 && end.text == arrival.text
        })
        // its marker dragged as the map does it: the dragged icon shows the stop's circle over its time, as its own icon does
        val stop = map.markers.first { it.tag == "waypoint_tag:0" }
        val shown = stop.icon.bitmap.height
        map.markerDragListener.run { onMarkerDragStart(stop); onMarkerDrag(stop); onMarkerDragEnd(stop) }
        idleUntil(1) { false }
        assertEquals(shown, stop.icon.bitmap.height)
        map.markerClickListener.onMarkerClick(map.markers.first { it.tag == "waypoint_tag:0" })
        assertTrue(idleUntil(10) { AppDriver.dialogFragment(main, StopEditDeleteFragmentDialog::class.java) != null })
        AppDriver.dialogFragment(main, StopEditDeleteFragmentDialog::class.java)!!.dialog!!
            .findViewById<View>(id(main, "tvDelete"))!!.performClick()
        val deleted = idleUntil(30) { vm.stopWayPoints.value.isEmpty() }
        assertTrue("stops ${vm.stopWayPoints.value.map { it.name }} index ${vm.currentWaypointIndex}", deleted)
        // Re Route: a stop dragged some 50 km off the line; the new line passes it with stations along it, the header holds the new drive and the wait, and a later search still draws
        tap("ivAddStopStation")
        assertTrue(idleUntil(20) { vm.draggableMarker != null })
        // (a leave time)
        (view("tabLayoutChooseFloatFixed") as TabLayout).getTabAt(1)!!.view.performClick()
        idleUntil(1) { false }
        val (off, lines, markers) = reRouteThroughAStopOffTheLine()
        val line = lines.singleOrNull()?.points.orEmpty()
        val gap = line.minOfOrNull { SphericalUtil.computeDistanceBetween(it, off) }
        assertTrue("lines ${lines.map { it.tag }} current ${vm.currentRoute.value?.id} stop off by $gap m", lines.size == 1 && lines[0].tag == vm.currentRoute.value!!.id && gap!! < 1000)
        assertTrue("asked ${StandIn.received.map { it.take(40) }} markers $markers", stationsAlong(line, markers))
        val drive = Math.round(vm.currentRoute.value!!.totalDur / 60.0).toInt()
        val wait = (vm.stopWayPoints.value.single().waitTime / 60).toInt()
        assertTrue("header ${departs.text} - ${arrival.text} drive $drive wait $wait", arrivesAfter(departs.text, arrival.text, drive + wait))
        assertTrue("edit bar back", !idleUntil(5) { view("bottomBarChooseStop").isShown })
        drive()
        // the edit bar's Cancel: a stop set (a duration), another added and dragged, then Cancel: the stops and the header's arrival are as before the second add, the bar closes
        fun stops() = vm.stopWayPoints.value.map { listOf(it.name, it.latLng, it.isDuration, it.waitTime, it.time, it.stopDateTime) }
        fun header() = arrival.text.toString()
        fun stopMarkers() = map.markers.filter { "${it.tag}".startsWith("waypoint_tag") }.map { it.position }
        val there = vm.stopWayPoints.value.size
        tap("ivAddStopStation")
        assertTrue(idleUntil(20) { vm.draggableMarker != null })
        idleUntil(2) { false }
        (view("tabLayoutChooseFloatFixed") as TabLayout).getTabAt(0)!!.view.performClick()
        assertTrue(idleUntil(10) { vm.stopWayPoints.value.getOrNull(vm.currentWaypointIndex)?.run { isDuration && waitTime > 0 } == true })
        tap("ivAddStopStation")
        assertTrue(idleUntil(30) { vm.stopWayPoints.value.size == there + 1 && vm.draggableMarker == null })
        val setStop = AppDriver.idleUntilSteady(10) { stops() to header() }!!
        tap("ivAddStopStation")
        assertTrue(idleUntil(20) { vm.draggableMarker != null })
        val road = vm.currentRoute.value!!.polyLinePoints
        dragStop(road[road.lastIndex * 4 / 5])
        val added = AppDriver.idleUntilSteady(10) { stops() to header() }
        tap("btnCancel")
        assertEquals("stops and header (with the second stop $added)", setStop, AppDriver.idleUntilSteady(15) { stops() to header() })
        assertTrue("draggable ${vm.draggableMarker} bar ${view("bottomBarChooseStop").isShown} markers ${stopMarkers()}",
            vm.draggableMarker == null && !view("bottomBarChooseStop").isShown && stopMarkers() == vm.stopWayPoints.value.map { it.latLng })
    }

    @Test // the panel opens by a swipe down on the top bar; the leg total shows per leg only; the end time is the header's arrival
    fun summaryPanelShowsTheTotalsAndSwitchesToCumulative() {
        // the device in a zone far from the route's (UTC-5)
        deviceIn("Asia/Tokyo")
        openMap(paid = true)
        drive()
        val panel = view("summaryViewContainer")
        assertEquals(View.GONE, panel.visibility)
        swipe()
        view("tvPerLeg").performClick()
        val miles = view("tvTotalMiles") as TextView
        // with no stops the leg total is the one leg to the end
        assertTrue(idleUntil(20) { vm.cumulative.value == false && miles.isShown && miles.text.endsWith("mi") && miles.text == (view("tvMilesEnd") as TextView).text })
        // the route's own summary calculations (per leg) settle first: each runs on its own and one still running would land after the switch
        AppDriver.idleUntilSteady(20) { vm.summaryViewResponse.value }
        view("tvCumulative").performClick()
        assertTrue(idleUntil(5) { vm.cumulative.value == true && !miles.isShown })
        // the start's zone (the stand-in's UTC-5) counts in both; then with a stop of the default 4 hours, added as the stop test above does
        val end = view("dayTextViewEnd") as TextView
        val arrival = view("tvEndCityTime") as TextView
        assertTrue("panel ${end.text} header ${arrival.text}", idleUntil(10) { end.text.isNotEmpty() && end.text == arrival.text })
        val before = arrival.text.toString()
        val left = minuteOfDay(arrival.text)
        view("ivAddStopStation").performClick()
        assertTrue(idleUntil(20) { vm.draggableMarker != null })
        idleUntil(2) { false }
        // the stop's slider (one 3 px row a minute, an hour of them in view) at its 4 hours, dragged 45 minutes on: the stop's time and the arrival move by it
        val slider = view("chooseWaypointLayout").findViewById<RecyclerView>(id(main, "recyclerViewTime"))!!
        val stopTime = view("chooseWaypointLayout").findViewById<TextView>(id(main, "verticalArriveTime"))!!
        assertTrue("slider ${slider.height} at ${slider.computeVerticalScrollOffset()} ${stopTime.text} header ${arrival.text}",
            idleUntil(10) { slider.isShown && slider.height == 60 * 3 && slider.computeVerticalScrollOffset() == 240 * 3 && stopTime.text == "4:00" && (minuteOfDay(arrival.text) - left + 1440) % 1440 == 240 })
        drag(slider, 45 * 3f, vertical = true)
        assertTrue("stop ${stopTime.text} header ${arrival.text}", idleUntil(10) { stopTime.text == "4:45" && (minuteOfDay(arrival.text) - left + 1440) % 1440 == 285 })
        view("ivAddStopStation").performClick()
        assertTrue(idleUntil(30) { vm.stopWayPoints.value.size == 1 && vm.draggableMarker == null && arrival.text != before })
        swipe()
        assertTrue("panel ${end.text} header ${arrival.text}", idleUntil(10) { end.text == arrival.text })
        // the panel lists the stop in a row of its own: its name, its arrival and its leaving 4:45 later
        val stop = vm.stopWayPoints.value.single().name
        val rows = view("recyclerViewSummary") as RecyclerView
        fun rowTexts() = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.height > 0 }.map { AppDriver.texts(it) }
        assertTrue("stop $stop rows ${rowTexts()}", idleUntil(10) {
            rowTexts().any { row -> row.any { it.contains(stop) } && row.map { minuteOfDay(it) }.filter { it >= 0 }.let { it.size == 2 && (it[1] - it[0] + 1440) % 1440 == 285 } }
        })
        // a stop given a leave time by its "Leave time" tab, then one more that is added in that mode (the panel's rows built anew)
        fun addStop(leaveTime: Boolean) {
            val stops = vm.stopWayPoints.value.size
            tap("ivAddStopStation")
            assertTrue(idleUntil(20) { vm.draggableMarker != null })
            if (leaveTime) (view("tabLayoutChooseFloatFixed") as TabLayout).getTabAt(1)!!.view.performClick()
            assertTrue(idleUntil(10) { vm.stopWayPoints.value.getOrNull(vm.currentWaypointIndex)?.isDuration == false })
            tap("ivAddStopStation")
            assertTrue(idleUntil(30) { vm.draggableMarker == null && vm.stopWayPoints.value.size == stops + 1 })
        }
        addStop(leaveTime = true)
        addStop(leaveTime = false)
        swipe()
        AppDriver.idleUntilSteady(20) { vm.summaryViewResponse.value }
        assertTrue("panel ${end.text} header ${arrival.text}", idleUntil(10) { end.text == arrival.text })
        // a route that ends an hour east of its start's zone (the stand-in's UTC-8 to UTC-7): the end on the end's clock, as the header's
        drive(from = City(name = "Boise, ID", lat = "43.615", lng = "-116.2023"), to = City(name = "Salt Lake City, UT", lat = "40.7608", lng = "-111.891"))
        AppDriver.idleUntilSteady(20) { vm.summaryViewResponse.value }
        assertTrue("panel ${end.text} header ${arrival.text}", idleUntil(10) { end.text == arrival.text })
    }

    @Test // a stop's row gives the miles along the route to the stop's point, not one stretch more
    fun summaryRowOfAStopGivesTheMilesAlongTheRouteToIt() {
        openMap(paid = true)
        drive()
        tap("ivAddStopStation")
        assertTrue(idleUntil(20) { vm.draggableMarker != null })
        tap("ivAddStopStation")
        assertTrue(idleUntil(30) { vm.stopWayPoints.value.size == 1 && vm.draggableMarker == null })
        swipe()
        view("tvCumulative").performClick()
        AppDriver.idleUntilSteady(20) { vm.summaryViewResponse.value }
        val stop = vm.stopWayPoints.value.single()
        val path = vm.currentRoute.value!!.polyLinePoints
        val miles = metersToMiles(SphericalUtil.computeLength(path.subList(0, stop.highResIndex + 1)))
        val rows = view("recyclerViewSummary") as RecyclerView
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> AppDriver.texts(r).any { it.contains(stop.name) } }
        val shown = row.findViewById<TextView>(id(main, "milesTextView"))!!.text.toString()
        assertTrue("$shown for $miles mi at point ${stop.highResIndex}", shown.removeSuffix(" mi").toDouble().let { miles - it in -0.01..1.0 })
    }
}
