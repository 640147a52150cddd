package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.util.Constants

/**
 * Stores, per route id, whether its stops are no longer checked for fixed times that fell in the
 * past.
 */
class SaveWayPointInvalidStateCheckedPreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Pair<Int, Boolean>, Unit>() {
    override fun execute(param: Pair<Int, Boolean>) {
        iConfigDataService.save(Constants.PREF_ROUTE_WAYPOINT_KEY + "_" + param.first, param.second)
    }
}
