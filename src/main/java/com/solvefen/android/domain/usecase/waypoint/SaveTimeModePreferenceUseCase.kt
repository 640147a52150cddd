package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.util.Constants

/** Stores the tab (duration or fixed time) last chosen in the stop time picker. */
class SaveTimeModePreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Int, Unit>() {
    override fun execute(param: Int) {
        iConfigDataService.save(Constants.PREF_TIME_MODE, param)
    }
}
