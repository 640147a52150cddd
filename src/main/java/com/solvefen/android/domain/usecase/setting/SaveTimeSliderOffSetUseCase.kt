/*
 * Stores the slider offset under "time_slider_offset_pref", which GetTimeSliderOffSetUseCase reads
 * back, returning 0 when absent.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveTimeSliderOffSetUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Int, Unit>() {

    override fun execute(param: Int) {
        configDataService.save("time_slider_offset_pref", param)
    }

}
