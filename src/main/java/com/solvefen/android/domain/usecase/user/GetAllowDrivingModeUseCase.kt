/*
 * Reads the "allow_driving_mode_pref" flag from iConfigDataService and returns it, giving false
 * when no value has been stored.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetAllowDrivingModeUseCase(
    private val iConfigDataService: IConfigDataService
) : SuspendedExecutionUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        return  iConfigDataService.getBoolean(
            "allow_driving_mode_pref",
            false
        )
    }
}
