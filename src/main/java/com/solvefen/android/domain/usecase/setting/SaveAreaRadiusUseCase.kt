/*
 * Stores the radius under "area_radius_prefs" without conversion. GetAreaRadiusUseCase reads it
 * back as miles and converts it to kilometres when needed.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveAreaRadiusUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Float, Unit>() {

    override fun execute(param: Float) {
        configDataService.save("area_radius_prefs", param)
    }
}
