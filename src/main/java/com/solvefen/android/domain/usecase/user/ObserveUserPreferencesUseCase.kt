/*
 * Returns the config service's Flow of UserPreferences unchanged, so collectors get whatever that
 * service emits, and no dispatcher is applied.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import kotlinx.coroutines.flow.Flow

class ObserveUserPreferencesUseCase(
    private val iConfigDataService: IConfigDataService
){
    fun execute(): Flow<UserPreferences> = iConfigDataService.observeUserPreferences()
}
