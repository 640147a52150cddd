package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * As SetWayPointWaitTimeUseCase, and, while the request asks for the check, marks a fixed-time stop
 * invalid when the route reaches it only after its set time.
 */
class SetWayPointInvalidUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val getTimeZoneIdUseCase: GetTimeZoneIdUseCase,
    private val logs: Logs
) : UseCase<UpdateWayPointRequest, List<CustomWaypoint>>() {
    override suspend fun execute(param: UpdateWayPointRequest): List<CustomWaypoint> = withContext(ioDispatcher) {
        param.stopsWithWaitTimes(
            logs,
            param.currentTimezoneId.ifEmpty { getTimeZoneIdUseCase.execute(Unit) },
            markInvalid = param.checkForInvalidWayPoint
        )
    }
}
