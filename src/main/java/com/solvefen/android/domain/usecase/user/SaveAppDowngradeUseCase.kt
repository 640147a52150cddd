/*
 * Writes the given boolean to the config service under the app_downgrade_pref key; execute stores
 * it as given and returns nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveAppDowngradeUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("app_downgrade_pref", param)
    }
}
