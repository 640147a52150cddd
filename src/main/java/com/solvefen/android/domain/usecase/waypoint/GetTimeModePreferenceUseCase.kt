package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.util.Constants

/** The tab last chosen in the stop time picker; 0 (duration) by default. */
class GetTimeModePreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, Int>() {
    override fun execute(param: Unit): Int = iConfigDataService.getInt(Constants.PREF_TIME_MODE, 0)
}
