/*
 * Disables the last route through the repository. withContext runs the call on the injected
 * dispatcher, and the caller suspends until it completes.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DisableLastRouteUseCase(
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : UseCase<Unit, Unit>() {
    override suspend fun execute(param: Unit): Unit =
        withContext(coroutineDispatcher) {
            routeRepository.disableLastRoute()
        }
}
