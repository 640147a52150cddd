/*
 * Exposes the config service's driving mode preference as a Flow of booleans, passed through
 * unchanged.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import kotlinx.coroutines.flow.Flow

class ObserveDrivingModePrefUseCase(
    private val iConfigDataService: IConfigDataService
){
    fun execute(): Flow<Boolean> = iConfigDataService.observeDrivingModePreferences()
}
