/*
 * Decides whether any part of the current route lies inside the map's visible bounds. It checks
 * route stations first, then the route's polyline points, and stops at the first match. The result
 * goes into the caller's visible flag. If nothing matched, it switches to the main dispatcher and
 * calls RouteVisibleToUserOnMain with the fragment.
 */
package com.solvefen.android.ui.map

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CheckForRouteVisibleToUser(
    fragment: MapFragment,
    visibleRegionBound: LatLngBounds,
    visible: Ref.BooleanRef
) {
    // A flag that is already true on entry still runs this station scan, but it skips the polyline
    // scan and the main-thread call.
    for (idx in fragment.viewModel.routeStations.value.indices) {
        // The value is read again on each pass, so if the list shrinks during the loop, getOrNull
        // returns null and the point is skipped instead of throwing.
        val location = fragment.viewModel.routeStations.value.getOrNull(idx)?.location
        if (location != null && visibleRegionBound.contains(location)) {
            visible.element = true
            break
        }
    }
    if (!visible.element) {
        for (idx in fragment.viewModel.currentRoute.value?.polyLinePoints.orEmpty().indices) {
            val location =
                fragment.viewModel.currentRoute.value?.polyLinePoints?.getOrNull(idx)
            if (location != null && visibleRegionBound.contains(location)) {
                visible.element = true
                break
            }
        }

    }
    if (!visible.element) {
        withContext(Dispatchers.Main) { RouteVisibleToUserOnMain(fragment) }

    }
}
