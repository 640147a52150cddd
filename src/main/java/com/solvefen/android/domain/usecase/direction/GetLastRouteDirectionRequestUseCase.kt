/*
 * Reads the last route direction request on the injected dispatcher. The repository already
 * returns a RequestResult, which is passed through as is.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import kotlin.Unit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetLastRouteDirectionRequestUseCase(
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : UseCase<Unit, RequestResult<DirectionRequest>>() {

    override suspend fun execute(param: Unit): RequestResult<DirectionRequest> =
        withContext(coroutineDispatcher) {
            routeRepository.getLastRouteDirectionRequest()
        }
}
