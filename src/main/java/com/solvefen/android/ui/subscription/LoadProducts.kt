/*
 * Fetches the billing product list and emits it to products, and when getData yields null, nothing
 * is emitted.
 */
package com.solvefen.android.ui.subscription

import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SubscriptionViewModel.loadProducts() {
    iAppBillingService.getAllProductList()
        .getData()?.let {
            products.asMutable().emit(it)
        }
}
