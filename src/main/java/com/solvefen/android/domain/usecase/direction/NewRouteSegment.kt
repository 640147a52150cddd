/*
 * Holds a closed segment together with its route data as one value.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.direction.ClosedSegment
import com.solvefen.android.domain.model.place.RouteData

data class NewRouteSegment(
    val closedSegment: ClosedSegment,
    val routeData : RouteData
)
