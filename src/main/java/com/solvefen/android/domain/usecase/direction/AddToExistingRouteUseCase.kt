/*
 * Merges a newly fetched route into the previous route set to form a comparison set, labels routes
 * with letters and saves the result. The previous request's type decides the starting list: only
 * the selected route after FASTEST, otherwise all prior routes. The fetched route is then
 * appended, and lastRoute is copied with a COMPARE request. That copy is written through three
 * repository calls in order. A null lastRoute gives RequestResult.Error.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.AddToExistingRouteRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.toAlphabet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddToExistingRouteUseCase(
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : UseCase<AddToExistingRouteRequest, RequestResult<DirectionData>>() {
    override suspend fun execute(param: AddToExistingRouteRequest): RequestResult<DirectionData> =
        withContext(coroutineDispatcher) {
            val currentRouteList = mutableListOf<RouteData>()

            // After a FASTEST request only the selected route carries over, renamed "A"; an
            // out-of-range selectedRouteIndex leaves the list empty.
            if (param.lastDirectionRequest?.routeRequestType == RouteRequestType.FASTEST) {
                val lastSelectedRoute =
                    param.lastRoute?.routes.orEmpty()
                        .getOrNull(param.lastDirectionRequest!!.selectedRouteIndex)
                currentRouteList.addAll(listOfNotNull(lastSelectedRoute?.copy(routeName = "A")))
            } else {
                currentRouteList.addAll(param.lastRoute?.routes.orEmpty())

                // If this is first route, label it A
                if (currentRouteList.size == 1) {
                    currentRouteList[0] = currentRouteList[0].copy(routeName = "A")
                }
            }

             // If getRoute returns null or has no routes, nothing is appended, but the existing
             // list is still saved below.
             routeRepository.getRoute(param.newDirectionRequest, false)?.let { response ->
                 response.routes?.firstOrNull()?.let { route ->
                     val directionRequest = response.directionRequest
                     val waypoint = response.waypoint

                     val initialRouteCount = param.lastRoute?.initialRouteCount ?: 0
                     // With exactly one existing route the new one is "B". Otherwise the letter
                     // comes from toAlphabet of the list size, or of initialRouteCount once that
                     // is nonzero; e.g. three routes with count 0 use 3.toAlphabet().
                     val label = when {
                         currentRouteList.size == 1 -> "B"
                         initialRouteCount == 0 -> currentRouteList.size.toAlphabet()
                         else -> initialRouteCount.toAlphabet()
                     }
                     currentRouteList.add(
                         route.copy(
                             addedToExisting = true,
                             directionRequest = directionRequest,
                             customWayPoints = waypoint,
                             routeName = label,
                         ),
                     )
                 }
             }

            // selectedRouteIndex points at the last entry, the new route when the fetch succeeded.
            // initialRouteCount becomes 2 for a two-route list, else previous plus one (2 becomes
            // 3).
            param.lastRoute?.copy(
                directionRequest = param.lastRoute.directionRequest.copy(
                    routeRequestType = RouteRequestType.COMPARE,
                    selectedRouteIndex = currentRouteList.size - 1,
                    previousRouteRequestType = param.lastDirectionRequest?.routeRequestType,
                ),
                routes = currentRouteList,
                initialRouteCount = if (currentRouteList.size == 2) 2 else param.lastRoute.initialRouteCount + 1,
            )?.let {
                // The stored new request gets a createdAt 1000 below the merged request's.
                routeRepository.updateDirectionRoute(it)
                routeRepository.updateDirectionRouteRequest(it.directionRequest)
                routeRepository.addDirectionRouteRequest(
                    param.newDirectionRequest.copy(
                        createdAt = it.directionRequest.createdAt - 1000,
                    ),
                )
                RequestResult.Success(it)
            } ?: RequestResult.Error(Throwable())
        }
}
