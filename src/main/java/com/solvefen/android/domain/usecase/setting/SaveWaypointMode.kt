/*
 * Writes the waypoint mode integer under "waypoint_mode_prefs", which GetWayPointModeUseCase reads
 * and maps to a WayPointMode.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveWaypointMode(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Int, Unit>() {

    override fun execute(param: Int) {
        configDataService.save("waypoint_mode_prefs", param)
    }
}
