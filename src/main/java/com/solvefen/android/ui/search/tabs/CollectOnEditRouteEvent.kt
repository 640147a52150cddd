/*
 * Suspends while collecting the shared onEditRouteEvent flow into an EditRouteCollector for this
 * fragment.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.collectOnEditRouteEvent() {
    searchShareViewModel.onEditRouteEvent
        .collect(EditRouteCollector(this))
}
