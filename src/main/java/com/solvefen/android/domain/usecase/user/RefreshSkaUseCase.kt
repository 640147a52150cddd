/*
 * Reads the subscription purchases from the billing service, logs the first one with the user
 * repository, and saves the returned ska as the new sim in the user preferences. The single
 * execute method runs on the injected dispatcher and stops early at each failed or empty step: a
 * failed purchase query, no purchases, no stored preferences, a sim longer than ten characters, or
 * a failed log call. Nothing is returned; the only lasting effect is the saved preference.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.subscription.LogPurchaseRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshSkaUseCase(
    private val iConfigDataService: IConfigDataService,
    private val iAppBillingService: IAppBillingService,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) {

    private val TAG = "RefreshSkaUseCase"

    suspend fun execute() {
        withContext(coroutineDispatcher) {
            val purchaseListResult = iAppBillingService.getAllPurchaseSubscription()
            if (!purchaseListResult.succeeded) return@withContext

            // A successful result with null data counts as an empty list, so it also ends the run.
            val purchaseList = purchaseListResult.data ?: emptyList()
            if (purchaseList.isEmpty()) return@withContext

            val userPref = iConfigDataService.getUserPref().data ?: return@withContext
            val sim = userPref.sim

            // Only a sim of ten characters or fewer goes on; an eleven-character sim returns here
            // with nothing logged.
            if (sim.length > 10) {
                return@withContext
            }
            val lastPurchase = purchaseList.getOrNull(0)
            val productId = lastPurchase?.productId ?: ""
            // String templates turn a null value into the text "null", so these two fields are
            // never null.
            val purchaseTime = "${lastPurchase?.purchaseTime}"
            val purchaseToken = "${lastPurchase?.token}"

            val installCountry = iConfigDataService.getString("install_country_key", "")

            val logPurchaseRequest = LogPurchaseRequest(
                productID = productId,
                purchaseDate = purchaseTime,
                country = installCountry,
                purchaseToken = purchaseToken
            )
            val result = userRepository.logPurchase(logPurchaseRequest)
            if (!result.succeeded) return@withContext

            val skaResponse = result.data
            // A null response or null ska counts as empty, and an empty ska leaves the stored
            // preference unchanged.
            val ska = skaResponse?.ska ?: ""

            if (ska.isNotEmpty()) {
                // copy keeps every other preference field and replaces only sim.
                iConfigDataService.saveUserPref(userPref.copy(sim = ska))
            }
        }
    }
}
