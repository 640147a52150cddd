/*
 * Hands out the repository's flow of favorite route direction requests, taking Unit as the
 * parameter. Each emission is a whole list, returned as the repository provides it.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetFavoriteRoutesUseCase(private val routeRepository: RouteRepository) : SuspendedExecutionUseCase<Unit, Flow<List<DirectionRequest>>>() {
    override fun execute(param: Unit): Flow<List<DirectionRequest>> {
        return routeRepository.getFavoriteRoutesRequest()
    }
}
