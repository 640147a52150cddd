/*
 * Reads the stored user preferences by delegating to the config data service and returning its
 * RequestResult unchanged.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult

class GetUserPreferencesUseCase(private val iConfigDataService: IConfigDataService) {
    fun execute(): RequestResult<UserPreferences> = iConfigDataService.getUserPref()
}
