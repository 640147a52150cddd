/*
 * Returns the time slider offset that SaveTimeSliderOffSetUseCase stores under
 * "time_slider_offset_pref", or 0 when none has been saved.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetTimeSliderOffSetUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Unit, Int>() {

    override fun execute(param: Unit): Int {
        return configDataService.getInt("time_slider_offset_pref", 0)
    }
}
