/*
 * Saves a whole direction data object, routes included, through the route repository without
 * changing it.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase

class UpdateRouteUseCase(private val routeRepository: RouteRepository) : UseCase<DirectionData, Unit>() {
    override suspend fun execute(param: DirectionData) {
        routeRepository.updateDirectionRoute(param)
    }
}
