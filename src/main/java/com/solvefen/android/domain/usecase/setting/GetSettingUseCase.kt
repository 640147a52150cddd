/*
 * Returns the repository's Flow of Setting, so callers collect changes over time instead of
 * getting a single value. The override narrows the base type's nullable result to non-null.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow

class GetSettingUseCase(private val settingRepository: SettingRepository) : UseCase<Unit, Flow<Setting>?>() {

    override suspend fun execute(param: Unit): Flow<Setting> {
        return settingRepository.getSettingFlow()
    }

}
