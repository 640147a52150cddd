package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.util.Constants

/** Whether the route with this id was set not to be checked for invalid stops; false by default. */
class GetWayPointInvalidStateCheckedPreferenceUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Int, Boolean>() {
    override fun execute(param: Int): Boolean =
        iConfigDataService.getBoolean(Constants.PREF_ROUTE_WAYPOINT_KEY + "_" + param, false)
}
