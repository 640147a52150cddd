package com.solvefen.android.domain.usecase.subscription

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.usecase.UseCase

class OnPurchaseSubscriptionUseCase(
    private val settingRepository: SettingRepository
) : UseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        // Copies the stored setting so only paidUser changes and every other field is kept.
        settingRepository.getSetting().copy(
            paidUser = true,
        ).let { setting: Setting ->
            settingRepository.insertSetting(setting)
        }
    }
}
