/*
 * Suspending wrapper that delegates straight to setCurrentLocationAsStart on the view model.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteViewModel.setCurrentLocationStart() {
    setCurrentLocationAsStart()
}
