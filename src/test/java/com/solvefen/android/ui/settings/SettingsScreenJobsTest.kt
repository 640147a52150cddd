/*
 * Drives the settings feature end to end under Robolectric. Each test builds MainActivity, waits
 * for its map, taps the settings button, then reaches one screen of the settings graph by tapping
 * visible text. Results are checked in three places: Room, read back through the app's setting
 * repository on the test's own database; the requests recorded by the in-process server; and the
 * intents and dialogs Robolectric captured. setUp writes a returning user's preferences before
 * openSettings builds the activity, so that order matters. tearDown puts back the shared
 * settingsData rows and the store's purchase state, so one test's changes do not reach the next.
 */
package com.solvefen.android.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.dialogFragment
import com.solvefen.android.AppDriver.find
import com.solvefen.android.AppDriver.fragments
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.map
import com.solvefen.android.AppDriver.tapText
import com.solvefen.android.AppDriver.texts
import com.solvefen.android.KotlinStart
import com.solvefen.android.app.MainActivity
import com.solvefen.android.data.data_source.DefaultSettingRepository
import com.solvefen.android.data.data_source.local.SettingDataSource
import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.di.BaseModule
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.dialogs.UpgradeFragmentDialog
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.settingsData
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.util.LocalServer
import com.solvefen.android.domain.util.data
import com.solvefen.android.essentials.widget.SettingTabBar
import com.solvefen.android.translation.R
import com.solvefen.android.ui.settings.countrydialog.CountryDialog
import com.solvefen.android.ui.settings.imageslider.ImageSliderFragment
import com.solvefen.android.ui.settings.legal.LegalFragment
import com.solvefen.android.ui.settings.setting.AdvanceSettingFragment
import com.solvefen.android.ui.settings.setting.SettingFragment
import com.solvefen.android.ui.settings.unit.UnitFragment
import com.solvefen.android.ui.settings.vehicledialog.VehicleDialog
import com.solvefen.android.ui.subscription.SubscriptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import com.solvefen.stubs.server.LocalServer as Server

/**
 * Settings and subscription jobs as the app opens them: MainActivity's map, its settings button, the
 * screens of the settings graph, Room and the in-process stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class])
class SettingsScreenJobsTest {

    companion object {
        /**
         * True only when this class found no server property and set one itself, so clearServer
         * undoes just that and leaves a server that was already configured in place.
         */
        private var setServer = false

        @BeforeClass @JvmStatic
        fun startServer() {
            // Read before useLocalServer runs, so it reflects the state left by whatever ran
            // earlier in the same JVM.
            setServer = System.getProperty(LocalServer.PROPERTY) == null
            AppDriver.useLocalServer()
        }

        @AfterClass @JvmStatic
        fun clearServer() {
            if (setServer) {
                AppDriver.clearLocalServer()
            }
        }
    }

    private lateinit var main: MainActivity
    private lateinit var database: AppDatabase
    /**
     * Snapshot of the shared rows taken at construction; each row is copied so a row changed in
     * place during a test does not alter the snapshot that tearDown restores.
     */
    private val rows = settingsData.map { it.copy() }
    private val app = RuntimeEnvironment.getApplication()
    private val module = BaseModule()
    /**
     * Preferences service over the app's config preferences; tests write the user's state through
     * it before the activity starts.
     */
    private val config = module.provideConfigDataService(module.provideAppConfigSharedPrefs(app))

    @Before
    fun setUp() {
        // a returning user who agreed to the licence, so the map opens without first-run dialogs
        config.saveUserPref(UserPreferences(sim = "ABCDEFGHIJ", isAgreementAgreed = true, agreementVersion = "2.0", isFirstTime = false))
        // Opened per test and closed in tearDown; every setting() read goes through this instance.
        database = module.provideAppDatabase(app)
    }

    @After
    fun tearDown() {
        database.close()
        // Resets the store to hold no purchase, since the paid test sets one.
        AppDriver.playStoreHolds(paid = false)
        // Cleared and refilled in place rather than replaced, so every holder of this list sees
        // the original rows again.
        settingsData.clear()
        settingsData.addAll(rows)
    }

    /**
     * Builds a fresh repository and blocks on each call, so polling lambdas in idleUntil always
     * see the latest stored row.
     */
    private fun setting(): Setting = runBlocking { DefaultSettingRepository(SettingDataSource(database.settingDao()), Dispatchers.IO).getSetting() }

    private inline fun <reified T : Fragment> shown(): T? =
        fragments(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    private inline fun <reified T : Fragment> await(): T {
        // Polls first and then checks once more. On failure the message lists the window's visible
        // texts, which shows what screen was up instead.
        idleUntil(20) { shown<T>() != null }
        return shown<T>() ?: throw AssertionError("${T::class.simpleName} not shown: " + texts(main.window.decorView))
    }

    /**
     * Resolves the id from its resource name. A missing view throws NullPointerException here
     * rather than returning null.
     */
    private fun <T : View> View.view(name: String): T = findViewById<T>(id(main, name))!!

    private fun string(id: Int, vararg args: Any) = main.getString(id, *args)

    /** Taps a tab of [bar] that is not the selected one and returns its title. */
    private fun tapOtherTab(bar: SettingTabBar, tabs: List<SettingData>): String {
        // The first unselected tab: with tabs A (selected), B and C it taps B and returns "B".
        // Throws NoSuchElementException if every tab is selected or the list is empty.
        val title = tabs.first { !it.isSelected }.title
        tapText(bar, title)
        return title
    }

    /** MainActivity with its map, then the map's settings button. */
    private fun openSettings(): MainSettingFragment {
        // Location is allowed before the activity is built, since the map is awaited right after
        // setup.
        AppDriver.allowLocation()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the map exists, because the settings button is tapped next.
        idleUntil(30) { map(main) != null }
        // the buttons take one tap a second from boot on (setSafeOnClickListener); the host's clock starts near 0
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The returned hub is whichever MainSettingFragment becomes resumed after this click.
        main.findViewById<View>(id(main, "ivSettings"))!!.performClick()
        return await()
    }

    /**
     * Skips the first since records, so requests from earlier tests or earlier steps are not
     * counted. With since = 5, only the sixth record onward is searched for the path.
     */
    private fun received(since: Int, path: String) = Server.received.drop(since).filter { it.contains(path) }

    @Test
    fun hubShowsTheFreeRowsAndWritesToSupport() {
        val hub = openSettings().requireView()
        // The header carries the version number and may fill in after the screen shows, so it is
        // polled before the texts are read.
        idleUntil(10) { texts(hub).contains(string(R.string.settings_header_free_version, "9.14.0")) }
        val shown = texts(hub)
        assertTrue(shown.toString(), shown.contains(string(R.string.settings_header_free_version, "9.14.0")))
        // A free user sees the unlock row and not the manage-subscription row.
        assertTrue(shown.any { it.startsWith(string(R.string.unlock_pro_features)) })
        assertFalse(shown.any { it.startsWith(string(R.string.manage_subscription)) })

        tapText(hub, string(R.string.support))
        // Drains started intents until a chooser appears. If none is found, the sequence ends at
        // null and first throws NoSuchElementException.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the mail intent, whose recipient list is checked next.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        tapText(hub, string(R.string.quick_tutorial_slider))
        // The tutorial row must open the image slider.
        await<ImageSliderFragment>()
    }

    @Test
    fun paidUserSeesSubscriptionInfoFetchedFromTheServer() {
        // The store and the saved preferences both say paid. The distinct sim lets the server
        // request be recognised below.
        AppDriver.playStoreHolds(paid = true)
        config.saveUserPref(UserPreferences(sim = "ABCDEFGHIJPAID", paidUser = true, isAgreementAgreed = true, agreementVersion = "2.0", isFirstTime = false))
        val hub = openSettings().requireView()
        idleUntil(10) { texts(hub).contains(string(R.string.settings_header_pro_version, "9.14.0")) }
        tapText(hub, string(R.string.manage_subscription))
        // Manage-subscription opens a view intent aimed at the store's web host.
        val store = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("play.google.com", store.data?.host)
        // Taken after the store tap and before subscription info opens, so only the info screen's
        // requests count.
        val since = Server.received.size

        tapText(hub, string(R.string.subscription_info))
        val screen = await<SubscriptionFragment>().requireView()
        idleUntil(10) { received(since, "getDriveSubscription7").isNotEmpty() }
        // single() requires exactly one such request, and it must carry the paid user's sim.
        assertTrue(received(since, "getDriveSubscription7").single().contains("ABCDEFGHIJPAID"))
        assertEquals(View.VISIBLE, screen.view<View>("manageSubscription").visibility)
    }

    @Test // the store describes the plans; the user backs out of the purchase and stays free
    fun buyingAPlanEndsUnpaid() {
        tapText(openSettings().requireView(), string(R.string.unlock_pro_features))
        val screen = await<SubscriptionFragment>().requireView()
        val since = Server.received.size

        // The plan is tapped by its product id as shown on screen.
        tapText(screen, "annual.driveweatherapp1")
        // The condition never holds, so this just idles the full period and lets the purchase flow
        // run to its end.
        idleUntil(3) { false }
        // The user stays unpaid, no purchase request reaches the server, and no alert is left
        // open.
        assertFalse(config.getUserPref().data!!.paidUser)
        assertTrue(received(since, "purchaseDriveWeather").isEmpty())
        assertTrue(dialogFragment(main, AlertFragmentDialog::class.java) == null)
    }

    @Test // the store holds no purchase, so there is nothing to restore
    fun restoreWithoutAPurchaseSaysThereIsNothingToRestore() {
        tapText(openSettings().requireView(), string(R.string.restore_subscription))
        // The alert comes from an asynchronous store query, so it is polled for.
        idleUntil(10) { dialogFragment(main, AlertFragmentDialog::class.java) != null }
        val dialog = dialogFragment(main, AlertFragmentDialog::class.java)!!.dialog!!.window!!.decorView
        assertTrue(texts(dialog).toString(), texts(dialog).contains(string(R.string.you_do_not_have_a_subscription_to_restore)))
    }

    @Test
    fun generalSettingsTabIsSavedToRoom() {
        tapText(openSettings().requireView(), string(R.string.app_settings))
        val screen = await<SettingFragment>().requireView()
        val before = setting()

        // The titles come from the stored windFormatList; the tapped title must become the single
        // selected entry after saving.
        val title = tapOtherTab(screen.view("windFormatTabbar"), before.windFormatList)
        idleUntil(5) { setting().windFormat != before.windFormat }
        assertEquals(title, setting().windFormatList.single { it.isSelected }.title)
    }

    @Test // paid-only rows stay locked for a free user
    fun freeUserCannotSwitchOnNightAndIsOfferedTheUpgrade() {
        tapText(openSettings().requireView(), string(R.string.app_settings))
        val screen = await<SettingFragment>().requireView()
        // Read as CompoundButton so isChecked can be compared before and after the tap.
        val night = screen.view<android.widget.CompoundButton>("showNight")
        val before = night.isChecked

        night.performClick()
        idleUntil(5) { dialogFragment(main, UpgradeFragmentDialog::class.java) != null }
        assertTrue(dialogFragment(main, UpgradeFragmentDialog::class.java) != null)
        // The switch returns to its earlier state and the stored value is unchanged, while the
        // upgrade dialog is shown instead.
        assertEquals(before, night.isChecked)
        assertEquals(before, setting().showNight)
    }

    @Test
    fun advancedSettingsWindDirectionIsSavedToRoom() {
        tapText(openSettings().requireView(), string(R.string.app_settings))
        // The advanced screen is reached through the general screen's link text.
        tapText(await<SettingFragment>().requireView(), string(R.string.advance_setting_under_line))
        val screen = await<AdvanceSettingFragment>().requireView()
        val before = setting()

        val title = tapOtherTab(screen.view("windDirectionTabBar"), before.windDirectionTab)
        idleUntil(5) { setting().windDirectionMode != before.windDirectionMode }
        assertEquals(title, setting().windDirectionTab.single { it.isSelected }.title)
    }

    @Test
    fun temperatureUnitChangeIsSavedToRoom() {
        tapText(openSettings().requireView(), string(R.string.unit_settings))
        val screen = await<UnitFragment>().requireView()
        val before = setting()

        // Only checks that the unit changed; threshold conversion is covered in UnitViewModelTest.
        tapOtherTab(screen.view("temperatureUnitTabbar"), before.temperatureUnitList)
        idleUntil(5) { setting().temperatureUnit != before.temperatureUnit }
        assertNotEquals(before.temperatureUnit, setting().temperatureUnit)
    }

    @Test
    fun choosingMexicoLoadsItsCitiesAndReturnsToTheMap() {
        tapText(openSettings().requireView(), string(R.string.select_countries))
        val dialog = await<CountryDialog>()
        // Tapping a country toggles it; Done then saves the selection and navigates.
        tapText(dialog.requireView(), "Mexico")
        tapText(dialog.requireView(), string(R.string.done))

        val nav = dialog.findNavController()
        // Given a longer wait than other steps, since the step ends with the country's city list
        // written to Room.
        idleUntil(40) { nav.currentDestination?.id == id(main, "map_fragment") }
        // The stored string is the failure message, so a miss shows what was saved.
        assertTrue(setting().selectedCountry, setting().selectedCountry.contains("Mexico"))
        assertEquals(id(main, "map_fragment"), nav.currentDestination?.id)
        // the country's bundled list is in Room's city table
        assertTrue(runBlocking { database.cityDao().getCities("Mexico City") }.orEmpty().any { it.country == "MX" })
    }

    @Test // every country cleared
    fun clearingEveryCountryIsSavedAndReturnsToTheMap() {
        tapText(openSettings().requireView(), string(R.string.select_countries))
        val dialog = await<CountryDialog>()
        // The names are read from the stored setting before any tap, and tapping each one
        // deselects it, which clears the whole selection.
        setting().selectedCountriesEnum.forEach { tapText(dialog.requireView(), it.value) }
        tapText(dialog.requireView(), string(R.string.done))

        val nav = dialog.findNavController()
        idleUntil(20) { nav.currentDestination?.id == id(main, "map_fragment") }
        assertEquals(id(main, "map_fragment"), nav.currentDestination?.id)
        // With nothing selected, the stored country string is empty.
        assertEquals("", setting().selectedCountry)
    }

    @Test
    fun legalDisagreeWarnsAndAgreeGoesBack() {
        tapText(openSettings().requireView(), string(R.string.legal))
        val screen = await<LegalFragment>().requireView()
        assertTrue(texts(screen).contains(string(R.string.legal_text)))

        screen.view<View>("disAgree").performClick()
        // Disagree raises a plain AlertDialog; it is dismissed so the agree button can take the
        // next click.
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(alert.isShowing)
        assertEquals(string(R.string.disagreeTitle), shadowOf(alert).title)
        alert.dismiss()

        screen.view<View>("agree").performClick()
        // Agreeing goes back to the settings hub.
        await<MainSettingFragment>()
    }

    @Test
    fun vehicleChoiceIsSavedToRoom() {
        tapText(openSettings().requireView(), string(R.string.app_settings))
        await<SettingFragment>().requireView().view<View>("vehicleTypeView").performClick()
        idleUntil(10) { dialogFragment(main, VehicleDialog::class.java) != null }
        // The dialog's root view is searched for a radio button that is not yet checked.
        val group = dialogFragment(main, VehicleDialog::class.java)!!.requireView()
        val before = setting().vehicleType

        (find(group) { it is RadioButton && !it.isChecked } as RadioButton).performClick()
        // Choosing a vehicle saves it and closes the dialog, with no separate confirm step.
        idleUntil(5) { setting().vehicleType != before }
        assertNotEquals(before, setting().vehicleType)
        assertTrue(dialogFragment(main, VehicleDialog::class.java) == null)
    }

}
