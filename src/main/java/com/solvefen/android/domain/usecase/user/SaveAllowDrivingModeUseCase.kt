/*
 * Writes the given boolean straight to the config service under the allow_driving_mode_pref key;
 * execute does no checks and returns nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveAllowDrivingModeUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("allow_driving_mode_pref", param)
    }
}
