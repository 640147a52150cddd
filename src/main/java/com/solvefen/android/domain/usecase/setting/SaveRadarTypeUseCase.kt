/*
 * Writes the radar type integer under "radar_type_prefs", the key GetRadarTypeUseCase reads. Any
 * Int is stored as given.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveRadarTypeUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Int, Unit>() {

    override fun execute(param: Int) {
        configDataService.save("radar_type_prefs", param)
    }

}
