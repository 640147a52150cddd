/*
 * Reads the boolean flag stored under the vehicle-dialog-dismissed key from the config data
 * service.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetVehicleDialogDismissedUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        // The second argument, true, is the default value passed to the config service for this
        // key.
        return iConfigDataService.getBoolean("vehicle_dialog_dismissed_pref", true)
    }
}
