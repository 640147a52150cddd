/*
 * Logs each purchase-update batch, then calls hitPurchaseToServer once per purchase in list order,
 * while a null batch is only logged.
 */
package com.solvefen.android.ui.subscription

import android.util.Log
import com.solvefen.android.domain.model.subscription.AppPurchase

internal fun SubscriptionViewModel.handlePurchaseUpdates(it: List<AppPurchase>?) {
    Log.d(TAG, "getPurchaseUpdates: $it")
    it?.let { list -> list.forEach { p -> hitPurchaseToServer(p) } }
}
