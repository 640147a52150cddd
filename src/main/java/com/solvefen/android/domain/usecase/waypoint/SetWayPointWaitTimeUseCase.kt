package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Recomputes the wait time of each fixed-time stop from the time it is reached on the route.
 */
class SetWayPointWaitTimeUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UseCase<UpdateWayPointRequest, List<CustomWaypoint>>() {
    override suspend fun execute(param: UpdateWayPointRequest): List<CustomWaypoint> = withContext(ioDispatcher) {
        param.stopsWithWaitTimes(logs, param.currentTimezoneId, markInvalid = false)
    }
}
