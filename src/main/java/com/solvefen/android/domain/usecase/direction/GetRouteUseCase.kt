/*
 * Fetches direction data from the route repository on the given dispatcher. Before returning, it
 * decodes the polyline of every route in place, so callers get routes with their polylines already
 * decoded. A null result from the repository is passed through as null.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRouteUseCase (
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher
    ): UseCase<DirectionRequest, DirectionData?>(){
      override suspend fun execute(param: DirectionRequest): DirectionData? = withContext(coroutineDispatcher){
          // The decoding runs inside apply, so the same object comes back after being changed.
          // Null routes are skipped by the safe call.
          routeRepository.getRoute(param, true)?.apply {
              this.routes?.forEach {
                  it.decodePolyLines()
              }
          }

    }
}
