package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.essentials.ext.getPolyLine
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Needs no map, so drawRoutePolyLine can build it on Dispatchers.IO. Clickable: a tap on a route's line selects it.
 */
internal fun buildPolyLineOptions(routeData: RouteData, fragment: MapFragment): PolylineOptions =
    routeData.polyLinePoints.getPolyLine(
        fragment.getPolyLineColor()
    ).clickable(true)
