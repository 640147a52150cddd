/*
 * Bundles a device Location with RouteData into one immutable value with value equality.
 */
package com.solvefen.android.domain.model

import android.location.Location
import com.solvefen.android.domain.model.place.RouteData

data class DirectionInstructionRequest(
    val location: Location,
    val routeData: RouteData
)
