/*
 * Asks the route repository whether routes are available and returns its boolean. The call runs on
 * the injected dispatcher, and callers pass Unit because no input is needed.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IsRouteAvailableUseCase (
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher
    ): UseCase<Unit, Boolean>(){
      override suspend fun execute(param: Unit): Boolean = withContext(coroutineDispatcher){
         return@withContext routeRepository.isRoutesAvailable()
    }
}
