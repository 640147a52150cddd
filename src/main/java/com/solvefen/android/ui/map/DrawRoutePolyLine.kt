/*
 * Builds a route's line options on IO and adds them on Main. It then colors and layers the line,
 * tags it with the route id and stores it in the view model.
 */
package com.solvefen.android.ui.map

import android.graphics.Color
import com.solvefen.android.domain.model.place.RouteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun drawRoutePolyLine(routeData: RouteData, fragment: MapFragment) {
    if (routeData.polyLinePoints.isEmpty()) return

    val options = withContext(Dispatchers.IO) {
        buildPolyLineOptions(routeData, fragment)
    }
    val polyLine = withContext(Dispatchers.Main) {
        addPolylineToMap(fragment, options)
    }

    // Unselected routes get the view model's color string and lie under the selected one (0 vs
    // 100).
    if (!routeData.selected) {
        fragment.contextUtils.context.let {
            polyLine?.color = Color.parseColor(fragment.viewModel.getRouteColor(routeData.id))
        }
        polyLine?.zIndex = 0f
    } else {
        polyLine?.zIndex = 100.0f
    }
    polyLine?.tag = routeData.id
    polyLine?.let { fragment.viewModel.polyLines.add(it) }
}
