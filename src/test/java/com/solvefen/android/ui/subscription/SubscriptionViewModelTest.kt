/*
 * Tests SubscriptionViewModel with the app's own AppBillingService over a BillingClient whose
 * static paid and purchases fields are set and read by the tests. A local HTTP server's address is
 * placed in a system property for the whole class. Billing and the paid-status use cases run on
 * Dispatchers.Unconfined, so their work runs in the calling thread, and idle() runs work posted to
 * the main looper. Tests that must not reach the network use a no-op proxy user repository. Tests
 * that check what is sent use the app's DefaultUserRepository over Retrofit against that server.
 * tearDown resets the static purchase state.
 */
package com.solvefen.android.ui.subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.solvefen.android.AppDriver
import com.solvefen.android.data.data_source.remote.DefaultRemoteUserDataSource
import com.solvefen.android.data.di.NetworkModule
import com.solvefen.android.data.repository.DefaultUserRepository
import com.solvefen.android.data.services.ConfigDataService
import com.solvefen.android.data.services.AppBillingService
import com.solvefen.android.data.services.NetworkStatusService
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.subscription.GetSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.OnPurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.PurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegateImpl
import com.solvefen.android.translation.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Subscription screen state over the app's billing service and the billing stand-in (test code gives it purchases). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // The server starts once for the class, and the address it returns becomes the
            // property the app's network code reads.
            System.setProperty(com.solvefen.android.domain.util.LocalServer.PROPERTY, com.solvefen.stubs.server.LocalServer.start())
        }

        @AfterClass @JvmStatic
        fun clearServer() {
            System.clearProperty(com.solvefen.android.domain.util.LocalServer.PROPERTY)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A separate preferences file, so saved users here are kept apart from the app's own
     * preferences.
     */
    private val config = ConfigDataService(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
    /**
     * Unconfined runs billing callbacks inline instead of on another dispatcher.
     */
    private val billing = AppBillingService(context, Dispatchers.Unconfined, NoLogs)
    private val settings = object : SettingRepository {
        val flow = MutableStateFlow<Setting>(defaultSetting)
        override suspend fun getSetting() = flow.value
        override suspend fun getSettingFlow(): Flow<Setting> = flow
        override suspend fun insertSetting(query: Setting) { flow.value = query }
    }
    private val filters = object : FilterRepository {
        val flow = MutableStateFlow<Filter>(defaultFilter)
        override suspend fun getFilter() = flow.value
        override fun getFilterFlow(): Flow<Filter> = flow
        override suspend fun insertFilter(query: Filter) { flow.value = query }
    }
    /**
     * A dynamic proxy whose every method answers with Unit, so no request leaves the test through
     * this repository.
     */
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> Unit } as UserRepository

    @After
    fun tearDown() {
        // Static billing state outlives the test instance, so it is cleared to keep a purchase
        // from reaching later tests.
        BillingClient.paid = false
        AppDriver.playStoreHolds(paid = false)
    }

    /** The app's user repository on its own Retrofit client, against the stand-in server. */
    private val serverUsers by lazy {
        val network = NetworkModule()
        DefaultUserRepository(
            DefaultRemoteUserDataSource(network.provideSolveFenApi(network.provideOkHttpClient(NoLogs)), network.provideSolveFenPlaceApi(NoLogs), config),
            Dispatchers.IO, NoLogs
        )
    }

    /**
     * Searches every request the server recorded for the whole class, not just this test's, so
     * tests tell their requests apart by token or sim.
     */
    private fun received(path: String) = com.solvefen.stubs.server.LocalServer.received.filter { it.contains(path) }

    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds: each round idles the main looper, checks the condition, then sleeps 50
        // ms. That gives roughly five seconds for Retrofit calls on Dispatchers.IO to finish.
        repeat(100) { idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /**
     * Defaults to the no-op repository; pass serverUsers to have requests reach the server.
     */
    private fun viewModel(users: UserRepository = this.users) = SubscriptionViewModel(
        billing,
        GetUserPreferencesUseCase(config),
        SaveUserPreferencesUseCase(config),
        GetSubscriptionUseCase(users),
        PurchaseSubscriptionUseCase(users),
        RestorePurchaseSubscriptionUseCase(users, config),
        NetworkStatusService(context),
        OnPurchaseSubscriptionUseCase(settings),
        GetSettingUseCase(settings),
        GetUserPaidStatusUseCase(
            config, billing, Dispatchers.Unconfined,
            ResetUserSettingsForFreeUserUseCase(config, filters, settings, SaveShowBookHotelLinkUseCase(config), Dispatchers.Unconfined)
        ),
        NoLogs,
        DialogViewModelDelegateImpl()
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun restoreWithoutPurchaseSaysThereIsNothingToRestore() {
        config.saveUserPref(UserPreferences(sim = "1234567890"))
        val vm = viewModel()
        val dialogs = mutableListOf<DialogConfig>()
        // Started before any action, so every dialog event is captured as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.dialogConfigEvent.collect { dialogs.add(it) } }
        idle()
        vm.restoreSubscription()
        idle()
        // single() requires exactly one dialog, and the loader must be off once it is shown.
        assertEquals(R.string.unable_to_restore, (dialogs.single() as DialogConfig.AlertDialogConfig).titleRes)
        assertFalse(vm.showLoader.value)
    }

    @Test // the user paying in the store's purchase screen (test code sets the stand-in so)
    fun boughtPlanIsReportedToTheServerAndTheUserBecomesPaid() {
        config.saveUserPref(UserPreferences(sim = "1234567890"))
        val vm = viewModel(serverUsers)
        val dialogs = mutableListOf<DialogConfig>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.dialogConfigEvent.collect { dialogs.add(it) } }
        // Products come from the billing client, and the purchase below needs one.
        waitFor { vm.products.value.isNotEmpty() }

        // Set before the purchase flow starts so that the flow ends in a purchase.
        BillingClient.paid = true
        billing.launchPurchaseFlow(Robolectric.buildActivity(Activity::class.java).get(), vm.products.value[0])
        waitFor { dialogs.isNotEmpty() }

        // The token the billing client recorded must appear in a POST to the purchase endpoint
        // together with the user's sim.
        val token = BillingClient.purchases.single().purchaseToken
        assertTrue(received("purchaseDriveWeather").any { it.startsWith("POST") && it.contains(token) && it.contains("1234567890") })
        // Casting to Success fails the test with ClassCastException if the preferences read
        // failed.
        assertTrue((config.getUserPref() as RequestResult.Success).data.paidUser)
        assertEquals(R.string.success_subscribed, (dialogs.single() as DialogConfig.AlertDialogConfig).descRes)
    }

    @Test
    fun restoreSendsTheStorePurchaseToTheServer() {
        config.saveUserPref(UserPreferences(sim = "1234567890"))
        // The store holds a purchase, and the restore request is expected to carry token-1.
        AppDriver.playStoreHolds(paid = true)
        val vm = viewModel(serverUsers)
        idle()

        vm.restoreSubscription()
        waitFor { received("restoreDriveWeather").any { it.contains("token-1") } }
        assertTrue(received("restoreDriveWeather").single { it.contains("token-1") }.let { it.startsWith("POST") && it.contains("1234567890") })
        // Waits for the loader to clear so the restore finishes before the test ends.
        waitFor { !vm.showLoader.value }
    }

    /**
     * Discards every log call.
     */
    private object NoLogs : Logs {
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
}
