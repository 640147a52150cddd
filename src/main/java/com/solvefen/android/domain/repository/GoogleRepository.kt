/*
 * Asks for map routes for a DirectionRequest; the RequestResult itself is nullable, so callers
 * must check both.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.util.RequestResult

interface GoogleRepository {

    suspend fun getMapRoutesByGoogleService(directionRequest: DirectionRequest): RequestResult<DirectionData>?

}
