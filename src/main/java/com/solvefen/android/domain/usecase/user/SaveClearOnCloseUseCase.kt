/*
 * Stores the given boolean under the allow_clear_on_close_pref key through the config service,
 * passing it on unchanged and returning nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveClearOnCloseUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {

        iConfigDataService.save("allow_clear_on_close_pref", param)
    }
}
