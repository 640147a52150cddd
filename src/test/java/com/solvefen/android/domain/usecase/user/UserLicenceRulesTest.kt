/*
 * Checks the user use cases that decide paid status and act on server state codes.
 * GetUserPaidStatusUseCase, ResetUserSettingsForFreeUserUseCase, HandleStateCodesUseCase and
 * RefreshSkaUseCase run over the real config, the Room filter and setting repositories and
 * AppBillingService. A test seeds a paid user with storePaidUser, sets the Play purchases through
 * AppDriver.playStoreHolds, runs a use case, then reads back preferences, filter and setting.
 * tearDown closes the database and sets the store back to no purchase, so a purchase never carries
 * into the next test.
 */
package com.solvefen.android.domain.usecase.user

import android.app.Activity
import android.app.Application
import com.solvefen.android.AppDriver
import com.solvefen.android.data.data_source.DefaultFilterRepository
import com.solvefen.android.data.data_source.DefaultSettingRepository
import com.solvefen.android.data.data_source.local.FilterDataSource
import com.solvefen.android.data.data_source.local.SettingDataSource
import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.data_source.remote.DefaultRemoteUserDataSource
import com.solvefen.android.data.di.BaseModule
import com.solvefen.android.data.di.NetworkModule
import com.solvefen.android.data.repository.DefaultUserRepository
import com.solvefen.android.data.services.AppBillingService
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.drive.ResInfo
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Paid status, the free-user reset and the licence state codes, through the app's own preference
 * store, Room database and billing service over the billing stand-in; only the Play purchases are
 * given by the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLicenceRulesTest {
    /**
     * The server starts once for the class, and its address goes under LocalServer.PROPERTY before
     * any client is built.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            System.setProperty(com.solvefen.android.domain.util.LocalServer.PROPERTY, com.solvefen.stubs.server.LocalServer.start())
        }

        /**
         * Removes the property after the last test, so it does not outlast this class.
         */
        @AfterClass @JvmStatic
        fun clearServer() {
            System.clearProperty(com.solvefen.android.domain.util.LocalServer.PROPERTY)
        }
    }

    /**
     * Ignores every call except registerUser, whose ids are appended to registered; the state-code
     * test reads that list.
     */
    private val logs = object : Logs {
        val registered = mutableListOf<String>()
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warning(tag: String, message: String) {}
        override fun error(tag: String, message: String) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun elevated(tag: String, message: String) {}
        override fun logException(throwable: Throwable) {}
        override fun enableInnerLogs(status: Boolean) {}
        override fun registerUser(userId: String, additionalInfo: Map<String, String>?) { registered += userId }
    }

    /** A store that can't be reached (no Play Store on the device): the stand-in always connects. */
    private val unavailable = object : IAppBillingService {
        // The product query succeeds with nothing while the purchase query fails, so the
        // paid-status tests see a failed store query, not an empty one.
        override suspend fun getAllProductList(): RequestResult<List<AppProductDetail>> = RequestResult.Success(emptyList())
        override suspend fun getAllPurchaseSubscription(): RequestResult<List<AppPurchase>> = RequestResult.Error(IllegalStateException("billing unavailable"))
        override fun getPurchaseUpdates(): Flow<List<AppPurchase>> = emptyFlow()
        override fun launchPurchaseFlow(activity: Activity, productDetails: AppProductDetail) {}
    }

    /**
     * Differs from defaultFilter in three fields: equality with defaultFilter shows a reset, and
     * equality with customFilter shows the filter was kept.
     */
    private val customFilter = defaultFilter.copy(weatherIcon = true, tempAbove = true, tempAboveValue = "90")

    private lateinit var database: AppDatabase
    private lateinit var config: IConfigDataService
    private lateinit var settings: DefaultSettingRepository
    private lateinit var filters: DefaultFilterRepository
    /**
     * A var, so a test can swap in another billing service before paidStatus() or stateCodes()
     * reads it.
     */
    private lateinit var billing: IAppBillingService

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val module = BaseModule()
        database = module.provideAppDatabase(context)
        config = module.provideConfigDataService(module.provideAppConfigSharedPrefs(context))
        settings = DefaultSettingRepository(SettingDataSource(database.settingDao()), Dispatchers.IO)
        filters = DefaultFilterRepository(FilterDataSource(database.filterDao()), Dispatchers.IO)
        // The real billing service, whose purchases come from AppDriver.playStoreHolds.
        billing = AppBillingService(context, Dispatchers.IO, logs)
    }

    @After
    fun tearDown() {
        database.close()
        // Clears any purchase a test set, so the next test starts with none.
        AppDriver.playStoreHolds(paid = false)
    }

    /**
     * Builds a new use case on each call with the current billing field; its free-user reset
     * shares the same config, filters and settings the assertions read.
     */
    private fun paidStatus() = GetUserPaidStatusUseCase(
        config, billing, Dispatchers.IO,
        ResetUserSettingsForFreeUserUseCase(config, filters, settings, SaveShowBookHotelLinkUseCase(config), Dispatchers.IO)
    )

    /**
     * Like paidStatus(), it reads billing at call time and shares the settings, filters and
     * recording logs.
     */
    private fun stateCodes() = HandleStateCodesUseCase(config, Dispatchers.IO, billing, settings, filters, logs)

    /**
     * Only the message and state code vary; every other ResInfo field is zero or empty.
     */
    private fun resInfo(code: Int, msg: String) = ResInfo(0, "", "", 0, msg, "", "", code, emptyList())

    /**
     * Stores a paid user whose every setting differs from a free user's. The hotel link is off,
     * driving mode is on, the filter is custom and the Room setting is paid, so a reset shows on
     * each one.
     */
    private fun storePaidUser(sim: String) = runBlocking {
        config.saveUserPref(UserPreferences(sim = sim, paidUser = true))
        config.save("book_hotel_link_pref", false)
        config.save("allow_driving_mode_pref", true)
        filters.insertFilter(customFilter)
        settings.insertSetting(settings.getSetting().copy(paidUser = true))
    }

    /**
     * With no purchase the status turns free. The 14-character sim is cut to its first ten
     * characters, the hotel link turns back on, driving mode turns off and the filter returns to
     * default.
     */
    @Test
    fun userWithoutPurchasesBecomesFreeAndLosesPaidSettings() = runBlocking {
        storePaidUser("ABCDEFGHIJKLMN")

        assertFalse(paidStatus().execute())

        val prefs = config.getUserPref().data!!
        assertFalse(prefs.paidUser)
        assertEquals("ABCDEFGHIJ", prefs.sim)
        assertTrue(config.getBoolean("book_hotel_link_pref", false))
        assertFalse(config.getBoolean("allow_driving_mode_pref", true))
        assertEquals(defaultFilter, filters.getFilter())
    }

    /**
     * With a purchase held, the stored preferences, filter and driving mode stay exactly as
     * seeded.
     */
    @Test
    fun userWithAPurchaseStaysPaidAndKeepsSettings() = runBlocking {
        storePaidUser("ABCDEFGHIJKLMN")
        AppDriver.playStoreHolds(paid = true)

        assertTrue(paidStatus().execute())

        assertEquals(UserPreferences(sim = "ABCDEFGHIJKLMN", paidUser = true), config.getUserPref().data)
        assertEquals(customFilter, filters.getFilter())
        assertTrue(config.getBoolean("allow_driving_mode_pref", false))
    }

    /**
     * When the purchase query fails, the stored paid status is kept (true) and the custom filter
     * is not reset.
     */
    @Test
    fun failedStoreQueryKeepsTheStoredStatus() = runBlocking {
        storePaidUser("ABCDEFGHIJKLMN")
        billing = unavailable

        assertTrue(paidStatus().execute())
        assertEquals(customFilter, filters.getFilter())
    }

    /**
     * The first 101 stores its message as the sim and registers it with the logs. The second 101
     * changes neither, so the sim and the single registered id stay from the first.
     */
    @Test
    fun stateCode101StoresTheServerSimOnce() = runBlocking {
        config.saveUserPref(UserPreferences(sim = "Y"))

        stateCodes().execute(resInfo(101, "SIM12345678901"))
        stateCodes().execute(resInfo(101, "OTHER"))

        assertEquals("SIM12345678901", config.getUserPref().data!!.sim)
        assertEquals(listOf("SIM12345678901"), logs.registered)
    }

    /**
     * Code 102 without a purchase applies the free-user reset and also clears paidUser in the Room
     * setting.
     */
    @Test
    fun stateCode102WithoutPurchasesRevokesPaidStatus() = runBlocking {
        storePaidUser("ABCDEFGHIJKLMN")

        stateCodes().execute(resInfo(102, ""))

        val prefs = config.getUserPref().data!!
        assertFalse(prefs.paidUser)
        assertEquals("ABCDEFGHIJ", prefs.sim)
        assertFalse(settings.getSetting().paidUser)
        assertEquals(defaultFilter, filters.getFilter())
    }

    /**
     * Code 102 with a purchase leaves preferences, setting and filter untouched.
     */
    @Test
    fun stateCode102WithAPurchaseChangesNothing() = runBlocking {
        storePaidUser("ABCDEFGHIJKLMN")
        AppDriver.playStoreHolds(paid = true)

        stateCodes().execute(resInfo(102, ""))

        assertTrue(config.getUserPref().data!!.paidUser)
        assertTrue(settings.getSetting().paidUser)
        assertEquals(customFilter, filters.getFilter())
    }

    @Test // a store purchase swaps the short sim for the key the server issues for it
    fun refreshSkaStoresTheServersKeyForAPurchase() = runBlocking {
        // Starts from a ten-character sim marked paid, the state that RefreshSkaUseCase replaces.
        config.saveUserPref(UserPreferences(sim = "ABCDEFGHIJ", paidUser = true))
        AppDriver.playStoreHolds(paid = true)
        // Makes the server answer as for a paid user; the finally block clears the flag even when
        // execute throws, so later tests get the unpaid answer.
        com.solvefen.stubs.server.LocalServer.paid = true
        val network = NetworkModule()
        val users = DefaultUserRepository(
            DefaultRemoteUserDataSource(network.provideSolveFenApi(network.provideOkHttpClient(logs)), network.provideSolveFenPlaceApi(logs), config),
            Dispatchers.IO, logs
        )

        try {
            RefreshSkaUseCase(config, billing, Dispatchers.IO, users).execute()
        } finally {
            com.solvefen.stubs.server.LocalServer.paid = false
        }

        // The server must have received an android_paid_ska request carrying the purchase's token,
        // token-1.
        assertTrue(com.solvefen.stubs.server.LocalServer.received.any { it.contains("android_paid_ska") && it.contains("purchase_token=token-1") })
        // The new sim is the key from the server's reply, which ends in PAID.
        assertTrue(config.getUserPref().data!!.sim.endsWith("PAID"))
    }
}
