/*
 * Reads the waypoint mode integer that SaveWaypointMode stores under "waypoint_mode_prefs",
 * defaulting to 0. It leaves the conversion of each integer, including that default, to
 * WayPointMode.map.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.timezone.WayPointMode
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetWayPointModeUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Unit, WayPointMode>() {

    override fun execute(param: Unit): WayPointMode {
        val wayPointMode = configDataService.getInt("waypoint_mode_prefs", defaultValue = 0)
        return WayPointMode.map(wayPointMode)
    }
}
