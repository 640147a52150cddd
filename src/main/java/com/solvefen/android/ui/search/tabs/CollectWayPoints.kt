/*
 * Suspends while collecting wayPoints from the cast view model into a WayPointsCollector for this
 * fragment.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.collectWayPoints() {
    val viewModel = viewModel as SearchRouteViewModel
    viewModel.wayPoints.collect(WayPointsCollector(this))
}
