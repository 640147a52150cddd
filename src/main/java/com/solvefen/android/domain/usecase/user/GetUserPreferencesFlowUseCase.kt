package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * UseCase to observing user preferences as [Flow]
 *
 * @property iConfigDataService [IConfigDataService] to get user preferences.
 */
class GetUserPreferencesFlowUseCase(
    private val iConfigDataService: IConfigDataService
) {
    /**
     * Never emits null: a missing entry under "user_pref" becomes a default UserPreferences() on
     * every emission.
     */
    fun execute(): Flow<UserPreferences> =
        iConfigDataService.observePreferenceChangesByKey(
            "user_pref",
            UserPreferences::class.java
        )
            .map { userPreferences ->
                userPreferences ?: UserPreferences()
            }
}
