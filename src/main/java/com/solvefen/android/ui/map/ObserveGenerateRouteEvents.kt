/*
 * Feeds generate-route events to a RouteRequestCollector bound to this fragment.
 */
package com.solvefen.android.ui.map

internal suspend fun MapFragment.observeGenerateRouteEvents() {
    searchShareViewModel.onGenerateRouteEvent.collect(RouteRequestCollector(this))
}
