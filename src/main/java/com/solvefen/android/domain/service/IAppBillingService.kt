/*
 * Billing contract. The two suspending calls fetch the product list and the current subscription
 * purchases, each wrapped in a RequestResult. getPurchaseUpdates returns a Flow of purchase lists,
 * and launchPurchaseFlow starts buying a product from an Activity.
 */
package com.solvefen.android.domain.service

import android.app.Activity
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.flow.Flow

interface IAppBillingService {
    suspend fun getAllProductList(): RequestResult<List<AppProductDetail>>
    suspend fun getAllPurchaseSubscription(): RequestResult<List<AppPurchase>>
    fun getPurchaseUpdates(): Flow<List<AppPurchase>>
    fun launchPurchaseFlow(activity: Activity, productDetails: AppProductDetail)
}
