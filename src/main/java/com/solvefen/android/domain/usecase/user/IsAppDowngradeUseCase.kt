/*
 * Reads the boolean stored under app_downgrade_pref through the config service, with false as the
 * default, and does not switch dispatcher.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

/**
 * Returns whether the app downgrade flag is set.
 */

class IsAppDowngradeUseCase(
    private val iConfigDataService: IConfigDataService
): SuspendedExecutionUseCase<Unit, Boolean>(){
    override fun execute(param: Unit): Boolean {
        return iConfigDataService.getBoolean("app_downgrade_pref", false)
    }
}
