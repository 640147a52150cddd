/*
 * Casts viewModel to SearchRouteViewModel, which throws otherwise, and collects endPlace into
 * EndPlaceCollector.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.observeEndPlace() {
    (viewModel as SearchRouteViewModel).endPlace.collect(EndPlaceCollector(this))
}
