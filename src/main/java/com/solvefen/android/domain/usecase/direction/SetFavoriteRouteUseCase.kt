/*
 * Marks or unmarks a direction request's route as favourite by handing the request's flag and its
 * direction request straight to the route repository.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.FavoriteRouteRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase

class SetFavoriteRouteUseCase(private val routeRepository: RouteRepository) :
    UseCase<FavoriteRouteRequest, Unit>() {
    override suspend fun execute(param: FavoriteRouteRequest) {
        routeRepository.setMarkRouteFavourite(param.favorite, param.directionRequest)
    }
}
