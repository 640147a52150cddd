/*
 * Returns the drive_7_pref string from config storage, passing an empty string as the default when
 * that key has no value.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetLastDrive7PrefUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, String>() {
    override fun execute(param: Unit): String {
        return iConfigDataService.getString("drive_7_pref", "")
    }
}
