/*
 * Persists whether the vehicle setting is shown as a Boolean under one fixed key; execute only
 * forwards the flag to the config data service.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveShowVehicleSettingUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("show_vehicle_setting_pref", param)
    }
}
