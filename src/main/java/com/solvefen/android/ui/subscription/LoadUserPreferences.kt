/*
 * Emits the preferences result's data to userPreferences even when it is null, unlike
 * loadProducts, which skips null data.
 */
package com.solvefen.android.ui.subscription

import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SubscriptionViewModel.loadUserPreferences() {
    userPreferences.asMutable()
        .emit(getUserPreferencesUseCase.execute().getData())
}
