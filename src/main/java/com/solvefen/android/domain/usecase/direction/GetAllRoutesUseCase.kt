/*
 * Exposes the repository's flow of all route direction requests as a use case taking Unit. Each
 * emission is a full list, passed on without collecting or transforming it.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetAllRoutesUseCase(
    private val routeRepository: RouteRepository,
) : SuspendedExecutionUseCase<Unit, Flow<List<DirectionRequest>>>() {

    override fun execute(param: Unit): Flow<List<DirectionRequest>> =
        routeRepository.getAllRoutesRequest()
}
