/*
 * Drives the subscription screen by publishing products, purchases, user preferences, settings, a
 * loader flag and a back-button flag as state flows that the UI observes, plus a closeDialog
 * event. Each flow is exposed read-only and written internally through asMutable(). Creation
 * starts several loaders in parallel. After that the UI calls buyProduct, restoreSubscription or
 * getSubscriptionInfo, and hitPurchaseToServer reports a finished purchase to the server. Long
 * operations set showLoader to true and hideShowBackButton to false first, then reset both.
 * Success dialogs emit closeDialog when confirmed.
 */
package com.solvefen.android.ui.subscription

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.subscription.GetSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.OnPurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.PurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getError
import com.solvefen.android.domain.util.getSucceeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Dialog calls such as showDialog and showNoInternetDialog go to the injected dialogDelegate
 * through Kotlin delegation.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    internal val iAppBillingService: IAppBillingService,
    internal val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val saveUserPreferencesUseCase: SaveUserPreferencesUseCase,
    private val getSubscriptionUseCase: GetSubscriptionUseCase,
    private val purchaseSubscriptionUseCase: PurchaseSubscriptionUseCase,
    private val restorePurchaseSubscriptionUseCase: RestorePurchaseSubscriptionUseCase,
    internal val networkStatusService: INetworkStatusService,
    private val onPurchaseSubscriptionUseCase: OnPurchaseSubscriptionUseCase,
    internal val getSettingUseCase: GetSettingUseCase,
    private val getUserPaidStatusUseCase: GetUserPaidStatusUseCase,
    private val logs: Logs,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * buyProduct indexes this list by the position the UI passes in, so positions must match the
     * order shown on screen.
     */
    val products: StateFlow<List<AppProductDetail>> = MutableStateFlow(emptyList())

    /**
     * Both loadCurrentPurchases and getPurchasedHistory write here; if the billing result has no
     * data, the last emitted list stays.
     */
    private val currentPurchases: StateFlow<List<AppPurchase>> = MutableStateFlow(emptyList())

    /**
     * Stays null until the user preferences are loaded. Until then requests send an empty sim, and
     * steps that save preferences are skipped.
     */
    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow<UserPreferences?>(null)

    /**
     * A SharedFlow with no replay, so only collectors active at emit time see the close event.
     */
    val closeDialog: SharedFlow<Unit> = MutableSharedFlow()


    val showLoader: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * True means the back button may be shown; it is set to false while a purchase or restore is
     * in progress.
     */
    val hideShowBackButton: StateFlow<Boolean> = MutableStateFlow(true)

    val setting: StateFlow<Setting?> = MutableStateFlow<Setting?>(null)

    /**
     * Each loader runs in its own child coroutine, so a long-running collector such as loadSetting
     * does not block the others; they are not ordered relative to each other.
     */
    init {
        viewModelScope.launch {
            launch { loadProducts() }
            launch { loadCurrentPurchases() }
            launch { loadUserPreferences() }
            launch { loadSetting() }
            launch { loadUserPaidStatus() }
            launch { collectPurchaseUpdates() }
        }
    }

    private suspend fun loadCurrentPurchases() {
        iAppBillingService.getAllPurchaseSubscription().getData()?.let {
            currentPurchases.asMutable().emit(it)
        }
    }

    private suspend fun loadUserPaidStatus() {
        getUserPaidStatusUseCase.execute()
    }

    /**
     * collectLatest never returns while the flow is open, so this coroutine lives as long as
     * viewModelScope.
     */
    private suspend fun loadSetting() {
        getSettingUseCase.execute(Unit).collectLatest {
            setting.asMutable().emit(it)
        }
    }

    // get current purchased list from play store
    fun getPurchasedHistory() {
        viewModelScope.launch {
            iAppBillingService.getAllPurchaseSubscription().getData()?.let {
                currentPurchases.asMutable()

                    .emit(
                        it
                    )
            }
        }
    }

    // refresh the stored subscription values from the server
    fun getSubscriptionInfo() {
        viewModelScope.launch {
            // The sim from the stored preferences identifies the user; if preferences are not
            // loaded yet, an empty string is sent.
            val subscription =
                getSubscriptionUseCase.execute(userPreferences.value?.sim.orEmpty())
            if (subscription.getSucceeded()) {
                val result = subscription.getData()
                // Only a status of 100 updates anything; any other status, or a failed call,
                // leaves the preferences unchanged.
                if (result?.status == 100) {
                    // The sim value is split on dots. For "120.5", installSecs becomes 120 and
                    // installTime becomes 5. A missing or non-numeric part becomes 0.
                    val parts = result.sim.orEmpty().split(".").toTypedArray()
                    val installSecs = parts.getOrNull(0)?.toIntOrNull() ?: 0
                    val installTime = parts.getOrNull(1)?.toIntOrNull() ?: 0
                    val trialStartTime = installTime.toLong() - DateTime.now().millis / 1000
                    val trialDaysLeft = trialStartTime / 60 / 60 / 24
                    // Only installSecs is copied into the saved preferences; nothing is saved
                    // while userPreferences is null.
                    userPreferences.value?.let {
                        saveUserPreferencesUseCase.execute(
                            it.copy(
                                installSecs = installSecs
                            )
                        )
                    }
                }
            }

        }
    }

    // configure purchases
    fun buyProduct(activity: Activity, position: Int) {
        try {
            // With no network, isNetworkAvailable already queued the no-internet dialog. With an
            // empty product list the call simply does nothing.
            if (!isNetworkAvailable() || products.value.isEmpty()) {
                return
            }
            // The back button is hidden before the billing flow opens. Inside this coroutine
            // nothing sets it visible again; hitPurchaseToServer restores it after a purchase.
            viewModelScope.launch {
                hideShowBackButton.asMutable().emit(false)
                iAppBillingService.launchPurchaseFlow(activity, products.value[position])

            }
        } catch (e: Exception) {
            // This path runs when the checks or the launch call throw, and makes the back button
            // visible again.
            viewModelScope.launch {
                hideShowBackButton.asMutable().emit(true)
            }

            logs.logException(e)
        }
    }


    // restore purchase which user bought previous
    fun restoreSubscription() {
        viewModelScope.launch {
            showLoader.asMutable().emit(true)
            hideShowBackButton.asMutable().emit(false)
            // The back button is hidden only while purchases are read from the billing service;
            // the server call below runs with it visible again.
            val result = iAppBillingService.getAllPurchaseSubscription()
            hideShowBackButton.asMutable().emit(true)

            run {
                // Because && binds tighter than ||, this is true on any failure or on success with
                // an empty list. Success with null data falls through, and the step below then
                // does nothing.
                if (result.getSucceeded() && result.getData()
                        ?.isEmpty() == true || result.getSucceeded().not()
                ) {
                    if (result.getSucceeded()) {
                        unableToRestoreDialog()
                    } else {
                        showBillingError(result.getError())
                    }
                    // Leaves only the run block, so the loader is still cleared at the end of the
                    // coroutine.
                    return@run
                }

                // Only the first purchase returned is sent for restore; the app version is passed
                // as a fixed string.
                result.getData()?.getOrNull(0)?.let { purchase ->
                    val restoreSubscription = restorePurchaseSubscriptionUseCase.execute(
                        RestorePurchaseRequest(
                            purchase.token,
                            purchase.sku, purchase.packageName, sim = userPreferences.value?.sim
                                .orEmpty(), v = "9.14.0"
                        )
                    )
                    showLoader.asMutable().emit(false)
                    if (restoreSubscription.getSucceeded()) {
                        showDialog(
                            DialogConfig.AlertDialogConfig(
                                R.string.success_restored,
                                R.string.success_restored,
                                R.string.ok,
                                positiveCallBack = {
                                    viewModelScope.launch { closeDialog.asMutable().emit(Unit) }
                                    Unit
                                }
                            )
                        )
                    } else {
                        unableToRestoreDialog()
                    }
                }
            }
            // Clears the loader on every path, including the early return and the null-data case.
            showLoader.asMutable().emit(false)
        }
    }

    // report a completed purchase to the server and mark the user as paid
    internal fun hitPurchaseToServer(purchase: AppPurchase) {
        val token: String? = purchase.token
        val orderId: String? = purchase.orderId
        val productId: String? = purchase.productId
        // The request is built from the preferences present at call time, before the coroutine
        // starts; searchCount is sent as a string and defaults to 0.
        val request = PurchaseRequest(
            sub = productId,
            sim = userPreferences.value?.sim.orEmpty(),
            version = "9.14.0",
            orderId = orderId.orEmpty(),
            purchaseToken = token.orEmpty(),
            searchCount = (userPreferences.value?.searchCount ?: 0).toString(),
            iss = userPreferences.value?.installSecs ?: 0
        )
        logs.debug(TAG1, "Purchase success, $purchase")

        viewModelScope.launch {
            showLoader.asMutable().emit(true)
            hideShowBackButton.asMutable().emit(false)
            // Runs before the purchase API call and does not depend on its result.
            getUserPaidStatusUseCase.execute()

            var sim = ""
            val purchaseSubscription = purchaseSubscriptionUseCase.execute(
                request
            )
            // The server reports success with status 0; only then is its returned sim kept.
            if (purchaseSubscription.getSucceeded() && purchaseSubscription.getData()?.status == 0 ) {
                sim = purchaseSubscription.getData()?.sim.orEmpty()
                logs.debug(TAG1, "Api Purchase success")

            } else {
                // A failed API call is only logged; the steps below still run.
                logs.error(
                    TAG1,
                    "Purchase Api fails for token :: $token,  data :: ${purchaseSubscription.getData()}",
                    purchaseSubscription.getError()
                )
            }

            // The user is saved as paid whatever the API result. When no new sim came back, the
            // stored sim is kept through ifEmpty.
            userPreferences.value?.let {
                saveUserPreferencesUseCase.execute(
                    it.copy(
                        paidUser = true,
                        sim = sim.ifEmpty { userPreferences.value?.sim.orEmpty() })
                )
            }

            onPurchaseSubscriptionUseCase.execute(Unit)
            hideShowBackButton.asMutable().emit(true)
            showLoader.asMutable().emit(false)
            // Confirming the dialog emits closeDialog from a new coroutine, because the callback
            // itself does not suspend.
            showDialog(
                DialogConfig.AlertDialogConfig(
                    null,
                    R.string.success_subscribed,
                    R.string.ok_subscribe_btn_txt,
                    positiveCallBack = {
                        viewModelScope.launch { closeDialog.asMutable().emit(Unit) }
                        Unit
                    }
                )
            )
        }
    }

    // check network is available or not
    private fun isNetworkAvailable(): Boolean {
        // Returns false at once; the dialog is shown later from a launched coroutine.
        return if (!networkStatusService.isNetworkAvailable()) {
            viewModelScope.launch {
                showNoInternetDialog()
            }
            false
        } else {
            true
        }
    }

    // util function to handle error in subscription
    private fun showBillingError(error: Throwable?) {
        // The error is only logged; no dialog is shown here.
        viewModelScope.launch {
            logs.error(TAG1, "Billing error: ${error?.message}", error)
        }
    }

    // show dialog to user
    private fun unableToRestoreDialog() {
        // Shows a title and message only; no button callback is given, so nothing emits
        // closeDialog.
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    R.string.unable_to_restore,
                    R.string.you_do_not_have_a_subscription_to_restore
                )
            )
        }
    }


    companion object {
        /**
         * Log tag shared by the debug and error messages in this class.
         */
        private const val TAG1: String = "SubscriptionViewModel"
    }
}
