/*
 * Writes the given boolean to the config service under the include_place_pref key, with no checks,
 * and returns nothing.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveIncludePlaceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Boolean, Unit>() {

    override fun execute(param: Boolean) {
        iConfigDataService.save("include_place_pref", param)
    }
}
