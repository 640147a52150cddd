/*
 * Drives the settings screen by loading the stored setting and the user preferences into state
 * flows, and by restoring a subscription from the billing service's purchase list. Restore reads
 * all purchases and sends the first one, with the preferences' sim value, to the restore use case.
 * Outcomes reach the UI through the loader and close-dialog shared flows and through dialogs shown
 * via the delegated dialog interface. Restore reads the current preferences, so if getSettingData
 * has not yet emitted them, an empty sim string is sent.
 */
package com.solvefen.android.ui.settings

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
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
import kotlinx.coroutines.launch

/**
 * Dialog calls such as showDialog are forwarded to the injected dialogDelegate through Kotlin
 * interface delegation.
 */
@HiltViewModel
class MainSettingViewModel @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val iAppBillingService: IAppBillingService,
    private val restorePurchaseSubscriptionUseCase: RestorePurchaseSubscriptionUseCase,
    private val logs: Logs,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(),
    DialogViewModelDelegate by dialogDelegate {

    /**
     * Exposed as read-only flows and written inside this class through asMutable; the setting
     * starts at defaultSetting until the use case emits.
     */
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)
    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow(null)
    /**
     * Both shared flows have no replay or buffer, so an emit with no collector is dropped rather
     * than queued.
     */
    val showLoader: SharedFlow<Boolean> = MutableSharedFlow()
    val closeDialog: SharedFlow<Unit> = MutableSharedFlow()

    /**
     * A null error does nothing, so neither a log nor a dialog appears.
     */
    private fun showBillingError(error: Throwable?) {
        viewModelScope.launch {
            error?.run {
                logs.logException(this)
                showDialog(
                    DialogConfig.AlertDialogConfig(
                        titleRes = R.string.error,
                        descRes = R.string.billing_error_restore
                    )
                )
            }
        }
    }

    private fun unableToRestoreDialog() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    titleRes = R.string.unable_to_restore,
                    descRes = R.string.you_do_not_have_a_subscription_to_restore,
                )
            )
        }
    }

    /**
     * Starts two sibling coroutines that run concurrently; the setting collector stays active as
     * long as the use case flow keeps emitting, and each call adds another collector.
     */
    fun getSettingData() {
        viewModelScope.launch { launch {
            getSettingUseCase.execute(Unit).collect {
                setting.asMutable().emit(it)
            }
        }
            launch {
                val results = getUserPreferencesUseCase.execute()

                // Whatever getData yields, including null, replaces the current preferences value.
                results
                    .getData()
                    .run { userPreferences.asMutable().emit(this) }
            }
        }
    }

    /**
     * Shows the loader, fetches purchases, then takes one of three paths: an empty list shows the
     * unable-to-restore dialog, a failed fetch shows the billing error, and otherwise the first
     * purchase is restored.
     */
    fun restoreSubscription() {
        viewModelScope.launch {
            showLoader.asMutable().emit(true)
            val listPurchaseResult = iAppBillingService.getAllPurchaseSubscription()
            if (listPurchaseResult.getSucceeded()) {
                val listPurchase = listPurchaseResult.getData<List<AppPurchase>>()

                // no active subscription found
                if (listPurchase?.isEmpty() == true) {
                    unableToRestoreDialog()
                } else {
                    // Only the first purchase is restored; if the data is null, getOrNull is
                    // skipped and no restore or dialog happens.
                    listPurchaseResult.getData<List<AppPurchase>>()?.getOrNull(0)
                        ?.run {
                            // A missing preferences object or sim falls back to an empty string.
                            val result = restorePurchaseSubscriptionUseCase.execute(
                                RestorePurchaseRequest(
                                    this.token,
                                    this.sku,
                                    this.packageName,
                                    this@MainSettingViewModel.userPreferences.value?.sim ?: "",
                                    v = "9.14.0"
                                )
                            )
                            // Hides the loader before the result dialog appears; the later emit at
                            // the end hides it again.
                            showLoader.asMutable().emit(false)
                            if (result.getSucceeded()) {
                                showDialog(
                                    DialogConfig.AlertDialogConfig(
                                        titleRes = R.string.success_restored,
                                        descRes = R.string.success_restored,
                                        positiveButtonTitle = R.string.ok,
                                        positiveCallBack = {
                                            viewModelScope.launch {
                                                // Confirming success shows the loader again and
                                                // tells the UI to close the dialog.
                                                showLoader.asMutable().emit(true)
                                                closeDialog.asMutable().emit(Unit)
                                            }
                                            Unit
                                        }
                                    )
                                )
                            } else unableToRestoreDialog()
                        }
                }
            } else showBillingError(listPurchaseResult.getError())

            // Runs after every branch, so the loader ends hidden even when nothing was restored.
            showLoader.asMutable().emit(false)
        }
    }
}
