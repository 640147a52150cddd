/*
 * Stores the slider time Long under "time_slider_prefs". GetTimeSliderUseCase reads 0 as no time
 * and turns any other value into a DateTime.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveTimeSliderUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Long, Unit>() {

    override fun execute(param: Long) {
        configDataService.save("time_slider_prefs", param)
    }
}
