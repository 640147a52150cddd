/*
 * Returns the show_vehicle_setting_pref flag from config storage with true as the default, so the
 * vehicle setting shows unless a stored false hides it.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetShowVehicleSettingUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Boolean>() {
    override fun execute(param: Unit): Boolean {
        return iConfigDataService.getBoolean("show_vehicle_setting_pref", true)
    }
}
