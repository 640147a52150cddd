/*
 * Returns the ui_mode_pref flag from config storage with false as the default, so night mode reads
 * as off until a value is saved.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetNightModeUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Boolean>() {
    override fun execute(param: Unit): Boolean {
        return iConfigDataService.getBoolean("ui_mode_pref", false)
    }
}
