/*
 * Pairs a direction request with a boolean flag named favorite.
 */
package com.solvefen.android.domain.model.direction

data class FavoriteRouteRequest(
    val favorite: Boolean,
    val directionRequest: DirectionRequest,
)
