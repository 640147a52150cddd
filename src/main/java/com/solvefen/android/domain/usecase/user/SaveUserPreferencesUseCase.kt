/*
 * Hands a UserPreferences object to the config data service; with no use-case base class, callers
 * invoke execute directly and get whatever saveUserPref returns.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService

class SaveUserPreferencesUseCase(private val iConfigDataService: IConfigDataService) {
    /**
     * Replaces the stored preferences, which GetUserPreferencesUseCase reads back.
     */
    fun execute(userPreferences: UserPreferences) = iConfigDataService.saveUserPref(userPreferences)
}
