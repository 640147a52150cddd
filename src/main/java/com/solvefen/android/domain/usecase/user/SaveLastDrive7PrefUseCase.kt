/*
 * Stores the given string as is under the drive_7_pref key through the config service; execute
 * does no checks and returns nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveLastDrive7PrefUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<String, Unit>() {

    override fun execute(param: String) {
        iConfigDataService.save("drive_7_pref", param)
    }
}
