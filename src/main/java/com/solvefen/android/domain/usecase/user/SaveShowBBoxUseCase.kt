/*
 * Stores the given boolean under the show_b_box_pref key through the config service, with no
 * checks, and returns nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveShowBBoxUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("show_b_box_pref", param)
    }
}
