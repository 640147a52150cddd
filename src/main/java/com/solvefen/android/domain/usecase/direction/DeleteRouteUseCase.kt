/*
 * Deletes the stored direction route for the given request. It makes no dispatcher switch, so the
 * repository call runs in the caller's coroutine context.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase

class DeleteRouteUseCase(
    private val routeRepository: RouteRepository,
) : UseCase<DirectionRequest, Unit>() {
    override suspend fun execute(param: DirectionRequest) {
        routeRepository.deleteDirectionRoute(param)
    }
}
