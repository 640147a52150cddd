/*
 * Draws every closed-route segment in the closed-route color; a null list, context or map draws
 * nothing.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.getPolyLine
import com.google.android.gms.maps.model.LatLng

internal fun addClosedRoutePolyLines(polyline: List<List<LatLng>>?, fragment: MapFragment, width: Float) {
    polyline?.forEach { routeRoad ->
        val polyline = fragment.context?.getColor(R.color.route_color_closed_route)
            ?.let { routeRoad.getPolyLine(it, width) }
            ?.let { polyLineOption ->
                fragment.googleMap?.addPolyline(polyLineOption)
            }
        // 200 sits above the selected route's 100, so closed segments stay visible on top.
        polyline?.zIndex = 200.0f
    }
}
