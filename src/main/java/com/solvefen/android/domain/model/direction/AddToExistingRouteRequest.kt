/*
 * Bundles a new direction request with the previous route and request, both of which may be null.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.DirectionData

data class AddToExistingRouteRequest(
    val newDirectionRequest: DirectionRequest,
    val lastRoute: DirectionData?,
    val lastDirectionRequest: DirectionRequest?
)
