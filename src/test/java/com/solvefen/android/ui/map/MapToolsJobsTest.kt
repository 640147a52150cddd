package com.solvefen.android.ui.map

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.dialogFragment
import com.solvefen.android.AppDriver.fragments
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.map
import com.solvefen.android.app.MainActivity
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.dialogs.InfoDialogFragment
import com.solvefen.android.dialogs.RateAppDialog
import com.solvefen.android.dialogs.ShareDialog
import com.solvefen.android.dialogs.UpgradeFragmentDialog
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.enums.DrivingMode
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.ui.place.model.RouteRequest
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.android.ui.search.tabs.SearchRouteFragment
import com.solvefen.android.ui.search.tabs.SearchRouteViewModel
import com.solvefen.android.ui.settings.filter.FilterFragment
import com.solvefen.android.ui.settings.vehicledialog.VehicleDialog
import com.solvefen.stubs.server.LocalServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The map screen's tools and dialogs as MainActivity opens them: MapFragment under
 * its NavHost, the stand-in map, the dialogs shown through DialogSharedViewModel, the in-process
 * stand-in server, Room and the preferences the app keeps.
 */
@RunWith(RobolectricTestRunner::class)
class MapToolsJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppDriver.useLocalServer()

        @AfterClass
        @JvmStatic
        fun clearServer() {
            AppDriver.clearLocalServer()
        }
    }

    /** A user who agreed to the licence and has searched [searches] times. */
    private fun user(searches: Int = 1, paid: Boolean = false) =
        UserPreferences(sim = "local", paidUser = paid, isAgreementAgreed = true, agreementVersion = "2.0", isFirstTime = false, searchCount = searches)

    private fun appPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("drive_weather_config", Context.MODE_PRIVATE)

    private lateinit var main: MainActivity
    private val mapFragment get() = fragments(main.supportFragmentManager).filterIsInstance<MapFragment>().first()
    private val mapShown get() = fragments(main.supportFragmentManager).any { it is MapFragment && it.isResumed }
    private val viewModel get() = mapFragment.viewModel

    /** The map screen as the app opens it for [prefs], once its map is ready and the app knows it is online. */
    private fun openMap(prefs: UserPreferences = user(), intent: Intent? = null, vararg flags: Pair<String, Boolean>) {
        AppDriver.allowLocation()
        AppDriver.playStoreHolds(prefs.paidUser)
        appPrefs().edit().putString("user_pref", Gson().toJson(prefs)).apply { flags.forEach { putBoolean(it.first, it.second) } }.commit()
        main = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        // the start-up tasks done, and a route is asked for only once the app has heard of the host's Wi-Fi
        assertTrue(idleUntil(30) { map(main) != null && mapFragment.isMapReady && viewModel.startUpJob?.isCompleted == true && mapFragment.mainViewModel.isNetworkAvailable.value == true })
        idleUntil(2) { false }
    }

    private fun click(name: String) = assertTrue(main.findViewById<View>(id(main, name))!!.performClick())

    /** What the screen holds, for a failing assertion's message. */
    private fun state() = "destination ${destination()?.let { main.resources.getResourceEntryName(it) }}, fragments " +
        fragments(main.supportFragmentManager).map { it.javaClass.simpleName } + (if (!mapShown) "" else ", route ${viewModel.currentRoute.value?.id}, start ${viewModel.startPlace.value?.name}, ") +
        "toast ${ShadowToast.getTextOfLatestToast()}, server " + LocalServer.received.takeLast(6).map { it.take(120) }

    private fun destination() = fragments(main.supportFragmentManager).filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id

    private fun <T : DialogFragment> shown(type: Class<T>): T {
        var dialog: T? = null
        assertTrue("${type.simpleName} shown", idleUntil(10) { dialogFragment(main, type)?.also { dialog = it } != null })
        return dialog!!
    }

    private fun <T : View> DialogFragment.find(name: String): T =
        (dialog?.window?.decorView?.findViewById<T>(id(main, name)) ?: requireView().findViewById(id(main, name)))!!

    /** A straight route Start (40, -100) to End (40, -96), handed to the map as the last route. */
    private fun loadRoute() {
        val points = (0..16).map { LatLng(40.0, -100.0 + it * 0.25) }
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
        assertTrue(idleUntil(30) { viewModel.currentRoute.value != null && viewModel.endPlace.value != null })
    }

    /** Philadelphia to Pittsburgh (or [from] to [to]) as the search screen hands a route to the map; waits for the route. */
    private fun searchRoute(from: City = City(name = "Philadelphia, PA", lat = "39.95", lng = "-75.16"), to: City = City(name = "Pittsburgh, PA", lat = "40.44", lng = "-79.99")) {
        ViewModelProvider(main)[SearchShareViewModel::class.java].onGenerateRoute(RouteRequest(
            from, to, routeRequestType = RouteRequestType.FASTEST, routeType = RouteType.ROUTE))
        assertTrue(state(), idleUntil(60) { viewModel.currentRoute.value != null && viewModel.routeStations.value.isNotEmpty() })
    }

    // Update from location re-plans the route from where the user is (find_city_7 names it).
    @Test
    fun updateFromLocationRestartsTheRouteWhereTheUserIs() {
        openMap(user(searches = 4))
        loadRoute()
        AppDriver.allowLocation(40.0, -98.0)
        LocalServer.received.clear()
        viewModel.performUFL(true)
        // (the old route is cleared while the new one is asked)
        assertTrue(state(), idleUntil(30) {
            viewModel.startPlace.value?.lat == "40.0" && viewModel.startPlace.value?.lng == "-98.0" &&
                (viewModel.currentRoute.value?.polyLinePoints?.firstOrNull()?.longitude ?: -180.0) >= -98.01
        })
        assertTrue(LocalServer.received.any { it.contains("find_city_7") && it.contains("lat=40.0") })
    }

    // Driving along the route at about 60 mph is told as DRIVING, yet leaves driving mode off
    // (no turn panel, no custom user marker; the map keeps its own location layer).
    @Test
    fun drivingAlongTheRouteLeavesDrivingModeOff() {
        openMap()
        loadRoute()
        val modes = java.util.Collections.synchronizedList(mutableListOf<DrivingMode>())
        val told = CoroutineScope(Dispatchers.Default).launch { viewModel.userDrivingMode.collect { modes += it.driveMode } }
        val lm = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val start = System.currentTimeMillis()
        for (i in 0 until 8) {
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 40.0; longitude = -99.0 + i * 0.0125; time = start + i * 1000L; speed = 27f
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
            idleUntil(1) { false }
        }
        idleUntil(10) { DrivingMode.DRIVING in modes }
        assertTrue(modes.toString(), DrivingMode.DRIVING in modes)
        told.cancel()
        assertFalse(viewModel.isDrivingModeEnable)
        assertEquals(View.GONE, main.findViewById<View>(id(main, "layoutDirectionInstruction"))!!.visibility)
        assertFalse(viewModel.showUserLocationCustomMarker.value)
        assertTrue(map(main)!!.isMyLocationEnabled)
    }

    // With a fix, the map shows the user's location layer.
    @Test
    fun myLocationIsShownOnTheMap() {
        openMap()
        val lm = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.95; longitude = -75.16; time = System.currentTimeMillis() })
        assertTrue("location ${viewModel.enableLocation.value}", idleUntil(10) { map(main)!!.isMyLocationEnabled })
    }

    /** The header's trip time in minutes (its arrival less its departure), or -1 while it shows none. */
    private fun tripMinutes(): Int {
        fun minutes(name: String) = AppDriver.minuteOfDay(main.findViewById<TextView>(id(main, name))!!.text)
        val start = minutes("tvStartCityTime")
        val end = minutes("tvEndCityTime")
        return if (start < 0 || end < 0) -1 else (end - start + 1440) % 1440
    }

    // A tap on the middle of the speed factor bar (50..100 %, the stored default 100) saves 75 % to the
    // setting, and the header's trip time grows by 100 / 75.
    @Test
    fun speedFactorIsSavedToTheSetting() {
        openMap()
        searchRoute()
        val trip = AppDriver.idleUntilSteady(30, { it > 0 }) { tripMinutes() }!!
        click("ivFilter")
        val panel = main.findViewById<View>(id(main, "speedFactorView"))!!
        assertEquals(View.VISIBLE, panel.visibility)
        val bar = panel.findViewById<SeekBar>(id(main, "timeTweakerSeekbar"))!!
        // the panel spans the screen, so the bar can be used
        assertTrue("bar ${bar.width} screen ${mapFragment.requireView().width}", idleUntil(5) { bar.width > mapFragment.requireView().width / 2 })
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            android.view.MotionEvent.obtain(0, 0, action, bar.width / 2f, bar.height / 2f, 0).let { bar.dispatchTouchEvent(it); it.recycle() }
        }
        assertEquals("75%", panel.findViewById<TextView>(id(main, "selected_speed"))!!.text.toString())
        assertTrue(idleUntil(10) { viewModel.setting.value.speedProgress == 75 })
        assertTrue("trip $trip now ${tripMinutes()}", idleUntil(20) { Math.abs(tripMinutes() - trip * 100 / 75.0) <= 3 })
    }

    // A paid user's thresholds filter is saved to Room and reaches the map: with light precipitation left out,
    // a station whose hour has light snow draws no snow.
    @Test
    fun thresholdsFilterIsSavedAndReachesTheMap() {
        openMap(user(searches = 6, paid = true))
        click("ivFilterStation")
        assertTrue(idleUntil(10) { destination() == id(main, "filterDialog") })
        val filter = fragments(main.supportFragmentManager).filterIsInstance<FilterFragment>().first()
        idleUntil(2) { false }
        filter.find<CompoundButton>("windSpeedSwitch").isChecked = true
        filter.find<EditText>("windSpeedEditTxt").setText("35")
        filter.find<CompoundButton>("lightPreSwitch").isChecked = true
        filter.find<View>("buttonDone").performClick()
        assertTrue(state(), idleUntil(10) { destination() == id(main, "map_fragment") && mapShown })
        assertTrue(idleUntil(10) { viewModel.filterSetting.value.windSpeedAbove && viewModel.filterSetting.value.windSpeedAboveValue == "35" })
        // a route at 80 N, where the stand-in's precipitation is snow, and the slider moved on to an hour with light snow
        searchRoute(City(name = "Start", lat = "80.0", lng = "10.0"), City(name = "End", lat = "80.0", lng = "30.0"))
        val slider = main.findViewById<View>(id(main, "horizontalScrollView"))!!
        fun lightSnow(s: com.solvefen.android.domain.model.direction.Station, value: Double) =
            AppDriver.hourWeather(mapFragment.stationView, s, value, false).firstOrNull()?.icons == "-SN"
        val now = viewModel.daySliderValue - slider.scrollX / mapFragment.sliderWidth
        // the stations drawn as their own markers (not clustered), once the route's markers settle
        fun drawn() = AppDriver.idleUntilSteady(30, { it.isNotEmpty() }) { map(main)!!.markers.filter { mapFragment.mapRenderer?.getClusterItem(it) != null }.map { it to it.icon } }!!
        val stations = drawn().map { mapFragment.mapRenderer!!.getClusterItem(it.first).station }
        val x = (0 until 40).map { slider.scrollX + (it * mapFragment.sliderWidth).toInt() }.first { x -> stations.any { lightSnow(it, now + x / mapFragment.sliderWidth) } }
        slider.scrollTo(x, 0)
        assertTrue(idleUntil(10) { Math.abs(viewModel.daySliderValue - now - x / mapFragment.sliderWidth) < 1e-6 })
        val light = drawn().filter { lightSnow(mapFragment.mapRenderer!!.getClusterItem(it.first).station, viewModel.daySliderValue) }.map { shadowOf(it.second!!.bitmap).description }
        assertTrue(light.toString(), light.isNotEmpty() && light.none { it.contains("drawable/sn") || it.contains("drawable/minussn") })
    }

    // The legend button shows the legend picture.
    @Test
    fun legendShowsTheLegendPicture() {
        openMap()
        click("ivLegend")
        val legend = shown(InfoDialogFragment::class.java)
        val picture = legend.find<ImageView>("image_view")
        assertEquals(com.solvefen.android.essentials.R.drawable.us_legend_portrait, shadowOf(picture.drawable).createdFromResId)
    }

    // Share, then navigate with Google Maps from the route's start to its end; with no
    // route yet the code's message asks for a start and an end instead.
    @Test
    fun shareDialogOpensGoogleMapsFromStartToEnd() {
        openMap()
        click("ivShare")
        shown(ShareDialog::class.java).find<View>("tvGoogle").performClick()
        idleUntil(5) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(com.solvefen.android.translation.R.string.choose_valid_start_end_address), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
        loadRoute()
        idleUntil(1) { false } // the share button ignores a second tap within a second
        click("ivShare")
        shown(ShareDialog::class.java).find<View>("tvGoogle").performClick()
        var started: Intent? = null
        assertTrue(idleUntil(10) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("http://maps.google.com/maps?saddr=40.0,-100.0&daddr=40.0,-96.0", started!!.dataString)
    }

    // "Book a hotel" in a station's window opens the booking page and logs it to drive_log.
    // Needs the route's station markers drawn on the map.
    @Test
    fun bookingAHotelOpensThePageAndLogsIt() {
        openMap()
        searchRoute()
        val map = map(main)!!
        // the station markers left as drawn for two seconds, on the screen's clock and the host's, before one is
        // tapped (the clusters are drawn off the main thread, and a tap on a marker being replaced is lost)
        val drawn = AppDriver.idleUntilSteady(30, { it.isNotEmpty() }) { map.markers.filter { mapFragment.mapRenderer?.getClusterItem(it) != null } }
        assertTrue(drawn != null)
        LocalServer.received.clear()
        val marker = drawn!!.first()
        map.markerClickListener.onMarkerClick(marker)
        val book = main.findViewById<View>(id(main, "mapInfoWindow"))!!.findViewById<View>(id(main, "tvBookHotel"))!!
        assertTrue(idleUntil(10) { book.isShown })
        book.performClick()
        var started: Intent? = null
        assertTrue(idleUntil(10) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertTrue(started!!.dataString!!.contains("lat=" + marker.position.latitude))
        assertTrue(idleUntil(10) { LocalServer.received.any { it.startsWith("POST") && it.contains("drive_log") } })
    }

    // After enough searches the rating prompt shows; four stars are stored and lead to the store.
    @Test
    fun ratingWithFourStarsIsStoredAndOpensTheStore() {
        openMap(user(searches = 10))
        val rate = shown(RateAppDialog::class.java)
        rate.find<RatingBar>("ratingStars").rating = 4f
        rate.find<View>("buttonSubmit").performClick()
        assertTrue(idleUntil(10) { appPrefs().getString("rating_key_prefs", "")!!.contains("\"ratingStar\":4.0") })
        assertTrue(idleUntil(5) { dialogFragment(main, RateAppDialog::class.java) == null })
        var started: Intent? = null
        assertTrue(idleUntil(10) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertTrue(started!!.dataString!!.contains("details?id=" + main.packageName))
    }

    // The vehicle prompt can't be dismissed; the chosen vehicle goes to Room's setting.
    @Test
    fun vehiclePromptStoresTheChosenVehicle() {
        openMap(user(), null, "vehicle_dialog_dismissed_pref" to false)
        val dialog = shown(VehicleDialog::class.java)
        assertFalse(dialog.isCancelable)
        val group = dialog.binding.vehicleRadioGroup
        val truck = (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioButton>()
            .first { it.text.toString().equals("Truck", ignoreCase = true) }
        truck.performClick()
        assertTrue(idleUntil(10) { viewModel.setting.value.vehicleType == SettingVehicleType.TRUCK })
        assertTrue(appPrefs().getBoolean("vehicle_dialog_dismissed_pref", false))
        assertTrue(idleUntil(5) { dialogFragment(main, VehicleDialog::class.java) == null })
    }

    // The quick guide opens the tutorial slider; the video button opens the video page.
    @Test
    fun guidesOpenTheSliderAndTheVideo() {
        openMap()
        click("video_tutorial_btn")
        var started: Intent? = null
        assertTrue(idleUntil(5) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        click("quick_guide_btn")
        assertTrue(idleUntil(10) { destination() == id(main, "imageSliderFragment") })
    }

    // A free user sees the ad banner; the paid-only filter shows the upgrade prompt, whose
    // button opens the subscription screen.
    @Test
    fun freeUserGetsTheBannerAndTheUpgradePromptLeadsToSubscription() {
        openMap(user(searches = 2))
        assertEquals(View.VISIBLE, main.findViewById<View>(id(main, "adView"))!!.visibility)
        click("ivFilterStation")
        val upgrade = shown(UpgradeFragmentDialog::class.java)
        assertTrue(upgrade.find<TextView>("alertDescription").text.isNotEmpty())
        upgrade.find<View>("btn_edit").performClick()
        assertTrue(idleUntil(10) { destination() == id(main, "subscriptionFragment") })
    }

    // "Clear" in the search screen, confirmed, empties the map and disables the route in Room.
    @Test
    fun clearingTheRouteEmptiesTheMapAndDisablesItInRoom() {
        openMap(user(searches = 0))
        searchRoute()
        // the map settled (the route's own reload, 500 ms after its settings write, has run), as before a user's taps
        assertNotNull(state(), AppDriver.idleUntilSteady(30) { Triple(viewModel.currentRoute.value, viewModel.startPlace.value, viewModel.routeStations.value.size) })
        var search: SearchRouteFragment? = null
        click("ivSearch")
        assertTrue(state(), idleUntil(20) { fragments(main.supportFragmentManager).filterIsInstance<SearchRouteFragment>().firstOrNull { it.view != null }?.also { search = it } != null })
        search!!.requireView().findViewById<View>(id(main, "btnClearMap"))!!.performClick()
        shown(AlertFragmentDialog::class.java).find<View>("btn_edit").performClick()
        assertTrue(state(), idleUntil(20) { viewModel.currentRoute.value == null && viewModel.startPlace.value == null && destination() == id(main, "map_fragment") })
        // nothing on screen still tells the cleared route's distance
        assertTrue(AppDriver.texts(main.window.decorView).toString(), AppDriver.texts(main.window.decorView).none { it.endsWith(" mi") })
        val db = SQLiteDatabase.openDatabase(main.getDatabasePath("drive-android-database").path, null, SQLiteDatabase.OPEN_READONLY)
        assertTrue(idleUntil(10) { db.rawQuery("SELECT enable FROM direction_request ORDER BY updatedAt DESC LIMIT 1", null).use { it.moveToFirst() && it.getInt(0) == 0 } })
        db.close()
    }

    // The settings button opens the settings hub, whose back button returns to the map showing the route,
    // its stations and my-location as before; show_search_extra opens the search.
    @Test
    fun settingsButtonAndSearchExtraOpenTheirScreens() {
        openMap(user(searches = 0), Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("show_search_extra", true))
        assertTrue(state(), idleUntil(10) { destination() == id(main, "search_fragment") })
        dialogFragment(main, DialogFragment::class.java)!!.dialog!!.onBackPressed()
        assertTrue(state(), idleUntil(10) { destination() == id(main, "map_fragment") })
        searchRoute()
        // the lines by route, the markers by place (but the start/middle/end annotations, which fade after 5 s) and
        // my-location on the map shown, once the stations are drawn
        fun shown() = map(main)!!.run {
            val notes = mapFragment.run { setOf(startAnnotationMarker, middleAnnotationMarker, endAnnotationMarker) }
            Triple(polylines.map { "${it.tag}" }.sorted(), markers.filter { it !in notes }.map { "${it.position}" }.sorted(), isMyLocationEnabled)
        }
        assertTrue(idleUntil(30) { map(main)!!.markers.any { mapFragment.mapRenderer?.getClusterItem(it) != null } })
        idleUntil(2) { false }
        val before = shown()
        assertTrue("$before", before.first.contains("${viewModel.currentRoute.value!!.id}") && before.third)
        click("ivSettings")
        assertTrue(state(), idleUntil(10) { destination() == id(main, "settings_route_fragment") })
        click("back")
        assertTrue(state(), idleUntil(10) { destination() == id(main, "map_fragment") && mapShown })
        assertTrue("$before ${shown()}", idleUntil(20) { shown() == before })
    }
}
