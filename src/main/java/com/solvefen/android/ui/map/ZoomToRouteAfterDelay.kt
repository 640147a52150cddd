/*
 * After five seconds, zooms to the current location when driving, or else to the whole route;
 * without a route, it does nothing.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.delay

internal suspend fun zoomToRouteAfterDelay(fragment: MapFragment) {
    delay(5_000L)
    val currentRoute = fragment.viewModel.currentRoute.value ?: return
    if (fragment.viewModel.isDrivingModeEnable) {
        fragment.zoomToCurrentLocation(currentRoute, true)
    } else {
        fragment.zoomToWholeRoute(currentRoute)
    }
}
