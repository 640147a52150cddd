/*
 * Contract for getting direction data for a request, wrapped in a RequestResult instead of a
 * nullable value.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.util.RequestResult

interface IGoogleUseCase {
    suspend fun getMapRoutesByGoogleService(directionRequest: DirectionRequest): RequestResult<DirectionData>
}
