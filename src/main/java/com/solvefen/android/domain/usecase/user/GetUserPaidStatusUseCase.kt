package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Manages the process of getting user paid status
 */
class GetUserPaidStatusUseCase(
    private val iConfigDataService: IConfigDataService,
    private val iAppBillingService: IAppBillingService,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val resetUserSettingsForFreeUserUseCase: ResetUserSettingsForFreeUserUseCase) {

    /**
     * Runs entirely on the injected dispatcher.
     */
    suspend fun execute(): Boolean = withContext(coroutineDispatcher) {
        val result = iAppBillingService.getAllPurchaseSubscription()
        return@withContext if (result.succeeded) {
            // Any non-empty purchase list counts as paid. Null data counts as free.
            val userPurchases = result.data as List<*>?
            val isPaidUser = userPurchases?.isNotEmpty() == true
            iConfigDataService.getUserPref().data?.let { prefs ->
                val sim = prefs.sim.run {
                    // Free users keep only the first 10 characters, so a 14-character sim becomes
                    // 10.
                    if (!isPaidUser && this.length > 10) {
                        this.substring(startIndex = 0, endIndex = 10)
                    } else this
                }
                iConfigDataService.saveUserPref(prefs.copy(sim = sim, paidUser = isPaidUser))
            }
            if (!isPaidUser) {
                // If sub ended,call the use case that resets any paid feature to its default
                // value. It reads the stored status, so it runs after that is saved above.
                resetUserSettingsForFreeUserUseCase.execute(Unit)
            }
            // Re-read so the result reflects what was saved. Missing prefs give false.
            iConfigDataService.getUserPref().data?.paidUser == true
        } else {
            // When billing fails, the stored flag is returned and nothing is changed.
            iConfigDataService.getUserPref().data?.paidUser == true
        }
    }
}
