/*
 * Exposes the user preferences stored under one key as a Flow of nullable UserPreferences, handing
 * all observation to IConfigDataService. Null values are not replaced with defaults here.
 */
package com.solvefen.android.domain.usecase.subscription

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import kotlinx.coroutines.flow.Flow

/**
 * UseCase to getting user subscription as [Flow]
 *
 * @property iConfigDataService [IConfigDataService] to get user preferences.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class GetUserSubscriptionUseCase(private val iConfigDataService: IConfigDataService) : SuspendedExecutionUseCase<Any?, Flow<UserPreferences?>>() {

    /**
     * The param is ignored, and any null the service emits reaches collectors unchanged.
     */
    override fun execute(param: Any?): Flow<UserPreferences?> =
        iConfigDataService.observePreferenceChangesByKey(USER_PREF_KEY, UserPreferences::class.java)


    private companion object {
        // Changing this key makes the flow observe a different preference entry.
        private const val USER_PREF_KEY = "user_pref"
    }

}
