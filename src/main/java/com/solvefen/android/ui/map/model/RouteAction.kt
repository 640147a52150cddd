/*
 * Offers two actions on a RouteButton: select, which also carries a position, and remove.
 */
package com.solvefen.android.ui.map.model

import com.solvefen.android.domain.model.place.RouteButton

sealed class RouteAction {
    data class RouteSelectAction(val routeData: RouteButton, val pos:Int) : RouteAction()
    data class RouteRemoveAction(val routeData: RouteButton) : RouteAction()
}
