/*
 * Saves the given direction request through the route repository unchanged, with no checks of its
 * own, in a single suspend call.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase

class UpdateRouteRequestUseCase(private val routeRepository: RouteRepository) : UseCase<DirectionRequest, Unit>() {
    override suspend fun execute(param: DirectionRequest) {
        routeRepository.updateDirectionRouteRequest(param)
    }
}
