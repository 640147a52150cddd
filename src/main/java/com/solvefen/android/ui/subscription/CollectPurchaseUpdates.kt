/*
 * Forwards billing purchase updates to handlePurchaseUpdates, and collectLatest cancels any
 * unfinished handling when newer updates arrive.
 */
package com.solvefen.android.ui.subscription

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SubscriptionViewModel.collectPurchaseUpdates() {
    iAppBillingService.getPurchaseUpdates()
        .collectLatest { handlePurchaseUpdates(it) }
}
