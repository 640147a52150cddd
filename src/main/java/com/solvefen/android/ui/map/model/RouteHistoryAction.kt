/*
 * Offers four actions on a route history entry, each carrying the DirectionRequest it targets:
 * select, favorite, edit and remove.
 */
package com.solvefen.android.ui.map.model

import com.solvefen.android.domain.model.direction.DirectionRequest

sealed class RouteHistoryAction {
    data class RouteHistorySelectAction(val routeData: DirectionRequest) : RouteHistoryAction()
    /**
     * Only the favorite action carries a second value, the isFavorite flag.
     */
    data class RouteHistoryFavoriteAction(val isFavorite: Boolean, val routeData: DirectionRequest) : RouteHistoryAction()
    data class RouteHistoryEditAction(val routeData: DirectionRequest) : RouteHistoryAction()
    data class RouteHistoryRemoveAction(val routeData: DirectionRequest) : RouteHistoryAction()
}
