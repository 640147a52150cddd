/*
 * Fetches user preferences once from the use case, unwraps them with getData, and emits the result
 * into userPreferences.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SearchRouteViewModel.collectUserPreferences() {
    userPreferences.asMutable().emit(getUserPreferencesUseCase.execute().getData())
}
