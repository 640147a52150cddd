package com.solvefen.android.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.calrira.locus.PermissionActivity
import com.google.android.libraries.places.api.Places
import com.solvefen.R
import com.solvefen.android.AppDriver
import com.solvefen.android.KotlinStart
import com.solvefen.android.AppDriver.dialogFragment
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.tapText
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.data.data_source.DefaultSettingRepository
import com.solvefen.android.data.data_source.local.SettingDataSource
import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.di.BaseModule
import com.solvefen.android.dialogs.DowngradeDialog
import com.solvefen.android.dialogs.EULAFragmentDialog
import com.solvefen.android.dialogs.LocationPermissionDialog
import com.solvefen.android.domain.model.setting.SettingTemperatureUnit
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.data
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.ui.settings.countrydialog.CountryDialog
import com.solvefen.stubs.server.LocalServer as StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/**
 * Program 1's start-up and shell (SplashActivity's Play services check is in HiltEntryPointsTest, on a host
 * without Play services), from SolveFenApp and SplashActivity as the program runs them, against the
 * in-process stand-in server, on a host with Play services (the start's shadow).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class])
class StartUpJobsTest {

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

    private val app get() = RuntimeEnvironment.getApplication()
    private val config: IConfigDataService by lazy { BaseModule().let { it.provideConfigDataService(it.provideAppConfigSharedPrefs(app)) } }
    private var database: AppDatabase? = null

    @After
    fun tearDown() {
        database?.close()
    }

    private fun db() = database ?: BaseModule().provideAppDatabase(app).also { database = it }

    /** A tap as the user makes it, a while after the screen shows (the app ignores taps within 1 s of the clock's start). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        view.performClick()
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextActivity(splash: SplashActivity, seconds: Int = 60): Intent? {
        var next: Intent? = null
        // the system's permission screen, which the location request opened and the test answers in its place, is passed over
        idleUntil(seconds) { shadowOf(splash).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }?.also { next = it } != null }
        return next
    }

    /** MainActivity for a user who has started the app before (preferences stored). */
    private fun main(prefs: UserPreferences = UserPreferences("Y", isAgreementAgreed = true, agreementVersion = "2.0")): MainActivity {
        AppDriver.allowLocation()
        config.saveUserPref(prefs)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil(30) { AppDriver.map(main) != null })
        return main
    }

    /** The system's location request that the dialog's button starts, answered as the user does. */
    private fun answerLocationRequest(allow: Boolean) {
        assertTrue(idleUntil(10) { shadowOf(app).peekNextStartedActivity()?.component?.className == PermissionActivity::class.java.name })
        val asking = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(asking).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        if (allow) AppDriver.allowLocation()
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
    }

    /** The location dialog of a first start, location not yet allowed: the user taps the request button and allows. */
    private fun grantInDialog(splash: SplashActivity) {
        assertTrue(idleUntil(30) { dialogFragment(splash, LocationPermissionDialog::class.java) != null })
        val texts = AppDriver.texts(dialogFragment(splash, LocationPermissionDialog::class.java)!!.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.location_permission_description)))
        tap(dialogFragment(splash, LocationPermissionDialog::class.java)!!.dialog!!.findViewById<View>(id(splash, "btnRequestPermission"))!!)
        answerLocationRequest(allow = true)
        assertTrue(idleUntil(30) { dialogFragment(splash, LocationPermissionDialog::class.java) == null })
    }

    // Every start-up step of SolveFenApp ran (a throw would skip the later ones).
    @Test
    fun launchInitialisesPlacesAndTheAppLanguage() {
        assertTrue(app is SolveFenApp)
        assertTrue(Places.isInitialized())
        assertTrue(app.getSharedPreferences("locale_config", Context.MODE_PRIVATE).contains("app_language"))
    }

    // Location allowed and no saved route: MainActivity opens; the first-run preferences
    // and the install country (from a phone on a Canadian network) are stored.
    @Test
    fun allowedLocationWithoutRouteOpensMainAndStoresTheInstallCountry() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ca")
        AppDriver.allowLocation()
        val next = nextActivity(splash())
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertFalse(config.getUserPref().data!!.paidUser)
        assertTrue(idleUntil(10) { config.getString("install_country_key", "") == "ca" })
    }

    // First start without location: the dialog asks the system, the user allows, then the
    // free key from the server, the legacy preferences copied and the tutorial shown.
    @Test
    fun locationDialogGrantGetsTheFreeKeyAndMigratesLegacyPreferences() {
        app.getSharedPreferences("SolveFenPrefsLocal", Context.MODE_PRIVATE).edit().putInt("tempMode1", 1).commit()
        val asked = StandInServer.received.size
        val splash = splash()
        grantInDialog(splash)
        assertTrue(idleUntil(30) { config.getUserPref().data?.sim?.let { it != "Y" } == true })
        assertTrue(StandInServer.received.drop(asked).any { it.startsWith("GET ") && it.contains("drive_first_android") && it.contains("coords=39.95") })
        val settings = DefaultSettingRepository(SettingDataSource(db().settingDao()), Dispatchers.IO)
        assertEquals(SettingTemperatureUnit.C, runBlocking { settings.getSetting() }.temperatureUnit)
        assertEquals(View.VISIBLE, splash.findViewById<View>(id(splash, "nav_host_fragment_container"))!!.visibility)
    }

    // Error path: the user denies the system's request: no location, so the dialog stays
    // and its button offers to continue.
    @Test
    fun locationDialogWithoutPermissionStaysAndOffersToContinue() {
        val splash = splash()
        assertTrue(idleUntil(30) { dialogFragment(splash, LocationPermissionDialog::class.java) != null })
        val button = dialogFragment(splash, LocationPermissionDialog::class.java)!!.dialog!!.findViewById<TextView>(id(splash, "btnRequestPermission"))!!
        tap(button)
        answerLocationRequest(allow = false)
        assertTrue(idleUntil(10) { button.isEnabled && button.text == splash.getString(R.string.request_permission_continue) })
        assertNotNull(dialogFragment(splash, LocationPermissionDialog::class.java))
    }

    // The first-run tutorial: slides counted, "Start search" past the fourth slide opens
    // MainActivity with the search requested.
    @Test
    fun tutorialStartSearchOpensMainWithTheSearch() {
        val splash = splash()
        grantInDialog(splash)
        val count = splash.findViewById<TextView>(id(splash, "tvSlideCount"))!!
        assertTrue(idleUntil(10) { count.text == "1/3" })
        splash.findViewById<ViewPager2>(id(splash, "viewPager"))!!.currentItem = 4
        assertTrue(idleUntil(5) { count.text.startsWith("5/") })
        val start = splash.findViewById<View>(id(splash, "btnStartSearch"))!!
        assertEquals(View.VISIBLE, start.visibility)
        tap(start)
        val next = nextActivity(splash, 20)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("show_search_extra", false))
    }

    private fun eula(main: MainActivity) = dialogFragment(main, EULAFragmentDialog::class.java)?.dialog

    // The licence agreement on the map screen of a first start; "Agree" stores it and closes.
    @Test
    fun eulaAgreeStoresTheAgreementAndCloses() {
        val main = main(UserPreferences("Y"))
        assertTrue(idleUntil(20) { eula(main) != null })
        val texts = AppDriver.texts(eula(main)!!.window!!.decorView)
        assertTrue(texts.containsAll(listOf(main.getString(R.string.legalHeaderText), main.getString(R.string.agree), main.getString(R.string.disagree))))
        tap(eula(main)!!.findViewById<View>(id(main, "btn_edit"))!!)
        assertTrue(idleUntil(10) { config.getUserPref().data!!.isEulaAgreed() })
        assertTrue(idleUntil(10) { eula(main) == null })
        assertEquals(View.VISIBLE, main.findViewById<View>(id(main, "bottomBar"))!!.visibility)
    }

    // Error path: "Disagree" shows the app's alert and the agreement stays open.
    @Test
    fun eulaDisagreeShowsTheAlertAndKeepsTheAgreement() {
        val main = main(UserPreferences("Y"))
        assertTrue(idleUntil(20) { eula(main) != null })
        tap(eula(main)!!.findViewById<View>(id(main, "btn_delete"))!!)
        assertTrue(idleUntil(5) {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && AppDriver.texts(it.window!!.decorView).contains(main.getString(R.string.disagreeDesc)) } == true
        })
        assertNotNull(eula(main))
        assertFalse(config.getUserPref().data!!.isEulaAgreed())
    }

    // The network banner says offline when the network is lost, back online after, then hides.
    @Test
    fun networkBannerShowsOfflineAndBackOnline() {
        val main = main()
        val banner = main.findViewById<TextView>(id(main, "tvInternetAvailable"))!!
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(cm).networkCallbacks.toList()
        callbacks.forEach { it.onLost(network) }
        assertTrue(idleUntil(10) { banner.text == main.getString(R.string.no_network) })
        assertTrue(banner.isShown)
        callbacks.forEach { it.onAvailable(network) }
        assertTrue(idleUntil(10) { banner.text == main.getString(R.string.back_online) })
        assertTrue(idleUntil(10) { !banner.isShown })
    }

    // A user stored as paid whose store holds no purchase (the billing stand-in) turns unpaid on
    // the map's licence sync: the downgrade dialog shows and the map resets the hotel link.
    @Test
    fun paidUserTurnedUnpaidSeesTheDowngradeDialog() {
        config.save("book_hotel_link_pref", false)
        val main = main(UserPreferences("ABCDEFGHIJKLMN", paidUser = true, isAgreementAgreed = true, agreementVersion = "2.0"))
        assertTrue(idleUntil(20) { dialogFragment(main, DowngradeDialog::class.java) != null })
        assertFalse(config.getUserPref().data!!.paidUser)
        assertTrue(idleUntil(10) { config.getBoolean("book_hotel_link_pref", false) })
    }

    // Radar frames downloaded in the background; the countries banner while the cities of
    // the countries chosen in the settings' countries dialog load.
    @Test
    fun radarFramesLoadAndTheCountriesBannerShows() {
        val main = main()
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        assertTrue(idleUntil(30) { viewModel.radarImages.value.isNotEmpty() })
        assertTrue(viewModel.radarImages.value.all { it.isFile && it.length() > 0 })
        val banner = main.findViewById<TextView>(id(main, "tvMessageView"))!!
        assertFalse(banner.isShown)
        tap(main.findViewById<View>(id(main, "ivSettings"))!!)
        tapText(main.window.decorView, main.getString(R.string.select_countries))
        var countries: View? = null
        assertTrue(idleUntil(20) { AppDriver.fragments(main.supportFragmentManager).firstOrNull { it is CountryDialog && it.isResumed }?.view?.also { countries = it } != null })
        tapText(countries!!, "Canada")
        // each text the banner is given (the loading text may be replaced within one look at the screen)
        val said = mutableListOf<String>()
        banner.doAfterTextChanged { said += it.toString() }
        tapText(countries!!, main.getString(R.string.done))
        assertTrue(idleUntil(10) { banner.isShown && main.getString(R.string.countries_loading) in said })
        assertTrue(idleUntil(60) { banner.text.toString() == main.getString(R.string.countries_loading_finish) })
        // both the dialog's insert and the map's reload keep the chosen countries' cities
        assertFalse(runBlocking { db().cityDao().isCountryAlreadyInserted("CA") }.isNullOrEmpty())
        assertFalse(runBlocking { db().cityDao().isCountryAlreadyInserted("US") }.isNullOrEmpty())
    }
}
