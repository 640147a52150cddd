/*
 * Persists whether the vehicle dialog was dismissed as a Boolean under one fixed key; execute only
 * forwards the flag to the config data service.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveVehicleDialogDismissUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("vehicle_dialog_dismissed_pref", param)
    }
}
