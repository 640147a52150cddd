/*
 * Casts viewModel to SearchRouteViewModel, which throws otherwise, and collects startPlace into
 * StartPlaceCollector.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.observeStartPlace() {
    (viewModel as SearchRouteViewModel).startPlace.collect(StartPlaceCollector(this))
}
