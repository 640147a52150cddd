package com.solvefen.android.ui.subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.solvefen.android.data.services.ConfigDataService
import com.solvefen.android.data.services.NetworkStatusService
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IAppBillingService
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
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Subscription screen state when the store holds no purchase (as the billing stand-in answers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = ConfigDataService(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
    private val noPurchases = object : IAppBillingService {
        override suspend fun getAllProductList(): RequestResult<List<AppProductDetail>> = RequestResult.Success(emptyList())
        override suspend fun getAllPurchaseSubscription(): RequestResult<List<AppPurchase>> = RequestResult.Success(emptyList())
        override fun getPurchaseUpdates(): Flow<List<AppPurchase>> = emptyFlow()
        override fun launchPurchaseFlow(activity: Activity, productDetails: AppProductDetail) {}
    }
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
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> Unit } as UserRepository

    private fun viewModel() = SubscriptionViewModel(
        noPurchases,
        GetUserPreferencesUseCase(config),
        SaveUserPreferencesUseCase(config),
        GetSubscriptionUseCase(users),
        PurchaseSubscriptionUseCase(users),
        RestorePurchaseSubscriptionUseCase(users, config),
        NetworkStatusService(context),
        OnPurchaseSubscriptionUseCase(settings),
        GetSettingUseCase(settings),
        GetUserPaidStatusUseCase(
            config, noPurchases, Dispatchers.Unconfined,
            ResetUserSettingsForFreeUserUseCase(config, filters, settings, SaveShowBookHotelLinkUseCase(config), Dispatchers.Unconfined)
        ),
        NoLogs,
        DialogViewModelDelegateImpl()
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun storedPaidFlagIsDroppedWhenTheStoreHasNoPurchase() {
        config.saveUserPref(UserPreferences(sim = "12345678901234", paidUser = true))
        viewModel()
        idle()
        val prefs = (config.getUserPref() as RequestResult.Success).data
        assertFalse(prefs.paidUser)
        assertEquals("1234567890", prefs.sim)
    }

    @Test
    fun restoreWithoutPurchaseSaysThereIsNothingToRestore() {
        config.saveUserPref(UserPreferences(sim = "1234567890"))
        val vm = viewModel()
        val dialogs = mutableListOf<DialogConfig>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.dialogConfigEvent.collect { dialogs.add(it) } }
        idle()
        vm.restoreSubscription()
        idle()
        assertEquals(R.string.unable_to_restore, (dialogs.single() as DialogConfig.AlertDialogConfig).titleRes)
        assertFalse(vm.showLoader.value)
    }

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
