package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.withTimeoutOrNull

class TestPhotonServerUseCase(
    private val settingRepository: SettingRepository,
    val routeRepository: RouteRepository
) : UseCase<Unit, Boolean>() {

    /**
     * Looks up the configured address text and reports whether the server answered
     * with at least one feature within two seconds.
     */
    override suspend fun execute(param: Unit): Boolean {
        val setting: Setting = settingRepository.getSetting()
        // A slow server counts as a failure, because the timeout returns null after 2000 ms
        // instead of throwing.
        val result = withTimeoutOrNull(timeMillis = 2000) {
            routeRepository.lookUpAddressText(setting)
        }
        // This is false when the lookup failed, returned no data, or returned a place with no
        // features.
        return result != null && result.succeeded && result.data?.features.isNullOrEmpty().not()
    }
}
