package com.solvefen.android.ui.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.dialogFragment
import com.solvefen.android.AppDriver.fragments
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.map
import com.solvefen.android.AppDriver.texts
import com.solvefen.android.KotlinStart
import com.solvefen.android.app.MainActivity
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.dialogs.EULAFragmentDialog
import com.solvefen.android.dialogs.TimePikerDialog
import com.solvefen.android.dialogs.UpgradeFragmentDialog
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.translation.R
import com.solvefen.android.ui.place.PlaceSearchFragment
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.search.tabs.AreaFragment
import com.solvefen.android.ui.search.tabs.HistoryFavoriteFragment
import com.solvefen.android.ui.search.tabs.SearchRouteFragment
import com.solvefen.android.ui.search.tabs.SearchRouteViewModel
import com.solvefen.android.ui.settings.countrydialog.CountryDialog
import com.solvefen.stubs.server.LocalServer.faulty
import com.solvefen.stubs.server.LocalServer.received
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The search jobs (39-45) as MainActivity opens them: the map's search button, then the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class])
class SearchJobsTest {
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

    private val philadelphia = City(name = "Philadelphia", state = "PA", lat = "39.95", lng = "-75.16")
    private val pittsburgh = City(name = "Pittsburgh", state = "PA", lat = "40.44", lng = "-79.99")
    private lateinit var main: MainActivity

    @Before
    fun forgetRequests() = received.clear()

    /** Splash to the map as the program runs it (agreement accepted), then the map's search button. */
    private fun openSearch(): SearchRouteFragment {
        if (!::main.isInitialized) {
            AppDriver.allowLocation()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: Intent? = null
            assertTrue(idleUntil(60) { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
            main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            assertTrue(idleUntil(30) { map(main) != null })
            if (idleUntil(20) { dialogFragment(main, EULAFragmentDialog::class.java) != null }) {
                dialogFragment(main, EULAFragmentDialog::class.java)!!.dialog!!.find<View>("btn_edit").performClick()
                idleUntil(10) { dialogFragment(main, EULAFragmentDialog::class.java) == null }
            }
        }
        assertTrue(idleUntil(20) { fragments(main.supportFragmentManager).none { it is SearchFragment } })
        // a second tap within a second is ignored (setSafeOnClickListener): a user's pause, on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        main.find<View>("ivSearch").performClick()
        assertTrue(idleUntil(20) { routeTab() != null })
        return routeTab()!!
    }

    private fun routeTab() = fragments(main.supportFragmentManager).filterIsInstance<SearchRouteFragment>().firstOrNull { it.isResumed }
    private fun searchScreen() = fragments(main.supportFragmentManager).filterIsInstance<SearchFragment>().firstOrNull { it.dialog?.isShowing == true }
    private fun form(tab: SearchRouteFragment) = ViewModelProvider(tab)[SearchRouteViewModel::class.java]
    private fun SearchRouteFragment.text(name: String) = requireView().find<TextView>(name).text.toString()
    private fun SearchRouteFragment.click(name: String) = requireView().find<View>(name).performClick()
    private fun searchClick(name: String) = searchScreen()!!.dialog!!.find<View>(name).performClick()
    private fun pager() = searchScreen()!!.dialog!!.find<ViewPager2>("viewpager")

    private fun <T : View> View.find(name: String): T = findViewById<T>(id(main, name))!!
    private fun <T : View> android.app.Dialog.find(name: String): T = window!!.decorView.find(name)
    private fun <T : View> Activity.find(name: String): T = window.decorView.find(name)

    /** The rows a list shows once laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A place as the place search hands it on. */
    private fun choose(type: PlaceType, city: City) =
        ViewModelProvider(main)[SearchShareViewModel::class.java].onChoosePlace(PlaceSearchResponse(type, 0, city))

    private fun chooseEnds(tab: SearchRouteFragment, start: City, end: City) {
        choose(PlaceType.STARTING, start)
        choose(PlaceType.ENDING, end)
        assertTrue(idleUntil(10) { tab.text("tvStartAddress") == start.addressWithOutCountry && tab.text("tvEndAddress") == end.addressWithOutCountry })
    }

    private fun alertText(): String? = dialogFragment(main, AlertFragmentDialog::class.java)?.dialog?.window?.decorView?.let { texts(it).joinToString(" ") }

    private fun clickAlertButton(text: String) {
        val found = ArrayList<View>()
        dialogFragment(main, AlertFragmentDialog::class.java)!!.dialog!!.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
    }

    private fun directionsRequests() = received.filter { it.contains("directions/json") }.map { URLDecoder.decode(it, "UTF-8") }

    /** The file picker that [button] opens is answered with [file] (copied from the test data). */
    private fun pickFile(button: () -> Unit, file: String) {
        val copy = File(main.cacheDir, file.substringAfterLast('/'))
        copy.writeBytes(javaClass.getResourceAsStream(file)!!.readBytes())
        button()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(copy)))
    }

    /** Start and end chosen, tolls avoided, "Fastest route": the form saved, Directions asked, the route drawn. */
    @Test
    fun fastestRouteIsAskedForTheChosenPlacesAndDrawn() {
        val tab = openSearch()
        chooseEnds(tab, philadelphia, pittsburgh)
        tab.click("avoidToll")
        val saved = File(main.filesDir, "search/SEARCH_FORM.json")
        assertTrue(idleUntil(10) { saved.exists() && saved.readText().contains("Pittsburgh") && saved.readText().contains("\"avoidTolls\":true") })
        tab.click("btnFastestRoute")
        assertTrue(idleUntil(60) { map(main)!!.polylines.isNotEmpty() && searchScreen() == null })
        val asked = directionsRequests().single()
        assertTrue(asked, asked.contains("origin=39.95") && asked.contains("destination=40.44") && asked.contains("avoid=tolls"))
        assertTrue(idleUntil(60) { received.any { it.startsWith("POST /wx24api/drive7") } })
    }

    /** A drive7 reply that the app can't read is posted back to wx24api/drive_log, the request with the error. */
    @Test
    fun unreadableDrive7ReplyIsPostedToDriveLog() {
        val tab = openSearch()
        chooseEnds(tab, philadelphia, pittsburgh)
        faulty += "drive7"
        tab.click("btnFastestRoute")
        val logged = idleUntil(60) {
            received.any { it.startsWith("POST /wx24api/drive_log") && it.contains("step_coordinates") && Regex("\"error\":\"[^\"]+").containsMatchIn(it) }
        }
        assertTrue(received.map { it.take(300) }.toString(), logged)
    }

    /** The route search's checks: no end shows the code's toast; the same start and end shows its alert; nothing is asked. */
    @Test
    fun missingEndAndSameStartAndEndShowTheCodesMessages() {
        val tab = openSearch()
        choose(PlaceType.STARTING, philadelphia)
        assertTrue(idleUntil(10) { tab.text("tvStartAddress") == "Philadelphia, PA" })
        tab.click("btnFastestRoute")
        assertEquals(main.getString(R.string.enter_end_city_error), ShadowToast.getTextOfLatestToast())
        chooseEnds(tab, philadelphia, philadelphia.copy())
        tab.click("btnFastestRoute")
        assertTrue(idleUntil(10) { alertText()?.contains(main.getString(R.string.start_location_end_location_can_not_be_same)) == true })
        assertTrue(searchScreen() != null && directionsRequests().isEmpty())
    }

    /** Reverse swaps the ends, the country button opens the country dialog over the search, clear empties the saved form and closes. */
    @Test
    fun reverseCountriesAndClear() {
        val tab = openSearch()
        chooseEnds(tab, philadelphia, pittsburgh)
        searchClick("ivReverse")
        assertTrue(idleUntil(10) { tab.text("tvStartAddress") == "Pittsburgh, PA" && tab.text("tvEndAddress") == "Philadelphia, PA" })

        tab.click("btnSelectCounty")
        assertTrue(idleUntil(10) { fragments(main.supportFragmentManager).any { it is CountryDialog && it.dialog?.isShowing == true } })
        fragments(main.supportFragmentManager).filterIsInstance<CountryDialog>().single().dialog!!.cancel()
        assertTrue(idleUntil(10) { routeTab() != null && fragments(main.supportFragmentManager).none { it is CountryDialog } })

        tab.click("btnClearMap")
        assertTrue(idleUntil(10) { alertText()?.contains(main.getString(R.string.are_you_sure_to_clear_the_current_route)) == true })
        clickAlertButton(main.getString(R.string.yes))
        assertTrue(idleUntil(10) { searchScreen() == null })
        val saved = File(main.filesDir, "search/SEARCH_FORM.json").readText()
        assertTrue(saved, !saved.contains("Pittsburgh") && !saved.contains("Philadelphia"))
    }

    /** A GPX file picked on the search screen: its waypoint named, Directions asked from its first to its last point, drawn. */
    @Test
    fun importedGpxTrackIsRoutedAndDrawn() {
        openSearch()
        pickFile({ searchClick("importGpx") }, "/gpx/trip.gpx")
        assertTrue(idleUntil(60) { map(main)!!.polylines.isNotEmpty() && searchScreen() == null })
        val asked = directionsRequests().single()
        assertTrue(asked, asked.contains("origin=39.95") && asked.contains("destination=40.27") && asked.contains("waypoints=") && asked.contains("40.04"))
        assertTrue(received.any { it.contains("find_city_7?lat=40.04&log=-76.31") })
    }

    /** An imported saved route (.json): it becomes the search form, shown when the search opens again. */
    @Test
    fun importedSavedRouteFillsTheForm() {
        openSearch()
        pickFile({ searchClick("importGpx") }, "/gpx/route.json")
        assertTrue(idleUntil(30) { searchScreen() == null })
        val tab = openSearch()
        assertTrue(idleUntil(10) { tab.text("tvStartAddress") == "Philadelphia, PA" && tab.text("tvEndAddress") == "Harrisburg, PA" })
    }

    /** The import's checks: the route tab's import is paid-only (upgrade offered); a file that is no GPX shows the code's message. */
    @Test
    fun importIsPaidOnlyOnTheRouteTabAndABrokenFileIsReported() {
        val tab = openSearch()
        tab.click("btnImportGpx")
        assertTrue(idleUntil(10) { dialogFragment(main, UpgradeFragmentDialog::class.java) != null })
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_CHOOSER })
        dialogFragment(main, UpgradeFragmentDialog::class.java)!!.dismiss()
        pickFile({ searchClick("importGpx") }, "/gpx/broken.gpx")
        assertTrue(idleUntil(20) { alertText()?.contains(main.getString(R.string.unable_to_import_gpx_file)) == true })
        assertTrue(directionsRequests().isEmpty())
    }

    /** The area tab starts at the user's location; "Area weather" asks for the area's stations (35 miles free). */
    @Test
    fun areaWeatherAsksForTheAreaAroundMyLocation() {
        openSearch()
        pager().currentItem = 1
        var area: AreaFragment? = null
        assertTrue(idleUntil(10) { fragments(main.supportFragmentManager).filterIsInstance<AreaFragment>().firstOrNull { it.isResumed }?.also { area = it } != null })
        val place = area!!.requireView().find<TextView>("tvAreaSearch")
        assertTrue(idleUntil(10) { place.text.toString() == "My Location" })
        area!!.requireView().find<View>("btnAreaWeather").performClick()
        assertTrue(idleUntil(60) { received.any { it.contains("drive_area") } && searchScreen() == null })
        val asked = received.first { it.contains("drive_area") }
        assertTrue(asked, asked.contains("r=35"))
    }

    private fun tabList(favourites: Boolean): RecyclerView? =
        fragments(main.supportFragmentManager).filterIsInstance<HistoryFavoriteFragment>()
            .firstOrNull { it.isResumed && it.arguments?.getBoolean("isFavoriteTab") == favourites }
            ?.view?.find<RecyclerView>("recyclerViewHistory")

    /** A searched route is listed in History; starred it is listed in Favorites; edit fills the form; opened (after the map was cleared) it is drawn again. */
    @Test
    fun historyListsTheRouteAndReopensIt() {
        val tab = openSearch()
        chooseEnds(tab, philadelphia, pittsburgh)
        tab.click("btnFastestRoute")
        assertTrue(idleUntil(60) { map(main)!!.polylines.isNotEmpty() && received.any { it.startsWith("POST /wx24api/drive7") } })

        openSearch()
        pager().currentItem = 3
        assertTrue(idleUntil(10) { tabList(false)?.let { rows(it).size } == 1 })
        val row = rows(tabList(false)!!)[0]
        assertTrue(texts(row).toString(), texts(row).any { it.contains("Pittsburgh") })
        row.find<View>("ivFavorite").performClick()
        pager().currentItem = 2
        assertTrue(idleUntil(10) { tabList(true)?.let { rows(it).size } == 1 })

        // edit: the route goes back into the route tab's form
        rows(tabList(true)!!)[0].find<View>("ivEdit").performClick()
        assertTrue(idleUntil(10) { pager().currentItem == 0 && routeTab()?.text("tvEndAddress") == "Pittsburgh, PA" })

        // the map cleared (route tab's Clear), then the starred route opened from Favorites is drawn again
        routeTab()!!.click("btnClearMap")
        assertTrue(idleUntil(10) { alertText() != null })
        clickAlertButton(main.getString(R.string.yes))
        assertTrue(idleUntil(20) { searchScreen() == null && map(main)!!.polylines.isEmpty() })
        openSearch()
        pager().currentItem = 2
        assertTrue(idleUntil(10) { tabList(true)?.let { rows(it).size } == 1 })
        rows(tabList(true)!!)[0].performClick()
        assertTrue(idleUntil(60) { searchScreen() == null && map(main)!!.polylines.isNotEmpty() })
    }

    /** The end field opens the place search; typed text is looked up (Photon) and the chosen place fills the end. */
    @Test
    fun placeSearchFindsAndFillsTheEnd() {
        val tab = openSearch()
        tab.click("tvEndAddress")
        var search: PlaceSearchFragment? = null
        assertTrue(idleUntil(10) { fragments(main.supportFragmentManager).filterIsInstance<PlaceSearchFragment>().firstOrNull { it.dialog?.isShowing == true }?.also { search = it } != null })
        val view = search!!.dialog!!.window!!.decorView
        view.find<TextView>("etSearch").setText("Boston")
        val results = view.find<RecyclerView>("recyclerView")
        assertTrue(idleUntil(20) { rows(results).isNotEmpty() })
        assertTrue(received.any { it.contains("/api?q=Boston") })
        rows(results)[0].performClick()
        assertTrue(idleUntil(10) { tab.text("tvEndAddress").startsWith("Boston") && search!!.dialog?.isShowing != true })
    }

    /** A stop's time opens the time picker; Done sets the stop's duration (4 hours the first time), or on the leave-time tab a fixed time. */
    @Test
    fun stopDurationIsSetFromTheTimePicker() {
        val tab = openSearch()
        choose(PlaceType.WAYPOINT, City(name = "Harrisburg", state = "PA", lat = "40.27", lng = "-76.88"))
        val stops = tab.requireView().find<RecyclerView>("recyclerView")
        assertTrue(idleUntil(10) { rows(stops).size == 1 })
        rows(stops)[0].find<View>("tvTime").performClick()
        assertTrue(idleUntil(10) { dialogFragment(main, TimePikerDialog::class.java) != null })
        dialogFragment(main, TimePikerDialog::class.java)!!.dialog!!.find<View>("btnDone").performClick()
        assertTrue(idleUntil(10) { form(tab).wayPoints.value.single().time == "04:00" })
        assertTrue(idleUntil(10) { rows(stops)[0].find<TextView>("tvTime").text.toString() == "4:00" })

        // the leave-time tab instead: the stop gets a fixed time
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        rows(stops)[0].find<View>("tvTime").performClick()
        assertTrue(idleUntil(10) { dialogFragment(main, TimePikerDialog::class.java) != null })
        val picker = dialogFragment(main, TimePikerDialog::class.java)!!.dialog!!
        picker.find<TabLayout>("tabLayoutChooseFloatFixed").let { it.getTabAt(1)!!.select() }
        picker.find<View>("btnDone").performClick()
        assertTrue(idleUntil(10) { form(tab).wayPoints.value.single().let { !it.isDuration && it.stopDateTime != null } })
    }
}
