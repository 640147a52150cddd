/*
 * Returns the radar type integer that SaveRadarTypeUseCase stores under "radar_type_prefs", or 0
 * when none has been saved.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetRadarTypeUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Unit, Int>() {

    override fun execute(param: Unit): Int {
        return configDataService.getInt("radar_type_prefs", 0)
    }

}
