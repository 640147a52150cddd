/*
 * Passes a Setting on to SettingRepository.insertSetting. Unlike the other use cases here, it
 * extends no base class and declares its own suspend execute.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.repository.SettingRepository

class InsertSettingUseCase(private val settingRepository: SettingRepository) {

    suspend fun execute(param: Setting) {
        settingRepository.insertSetting(param)
    }

}
