/*
 * Loads the last saved route and station set through GetLastRouteUseCase, then both returns the
 * result and publishes it to a StateFlow that observers can collect without calling execute
 * themselves.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class GetLastRouteFlowUseCase(
    private val getLastRouteUseCase: GetLastRouteUseCase,
) : UseCase<Unit, Pair<DirectionData?, Drive7Stations?>?>() {
    /**
     * Holds null until the first execute completes, then the latest loaded pair.
     */
    private val _lastRoute = MutableStateFlow<Pair<DirectionData?, Drive7Stations?>?>(null)
    val lastRoute: StateFlow<Pair<DirectionData?, Drive7Stations?>?> = _lastRoute

    override suspend fun execute(param: Unit): Pair<DirectionData?, Drive7Stations?>? {
        return withContext(Dispatchers.IO) {
            getLastRouteUseCase.execute(Unit).also {
                // Each call emits, even when the loaded pair equals the previous one.
                _lastRoute.emit(it)
            }
        }
    }
}
