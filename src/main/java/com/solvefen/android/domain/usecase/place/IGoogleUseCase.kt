/*
 * Declares the contract for fetching map directions: a DirectionRequest goes in and a
 * RequestResult wrapping DirectionData comes out.
 */
package com.solvefen.android.domain.usecase.place

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.util.RequestResult

interface IGoogleUseCase {
    suspend fun getMapRoutesByGoogleService(directionRequest: DirectionRequest): RequestResult<DirectionData>
}
