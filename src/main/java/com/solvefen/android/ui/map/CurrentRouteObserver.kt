/*
 * Hands each current-route emission from the view model to a CurrentRouteCollector for this
 * fragment.
 */
package com.solvefen.android.ui.map

internal class CurrentRouteObserver (
    private val fragment: MapFragment
) {

    suspend fun invoke(): Unit = with(fragment) {
        viewModel.currentRoute.collect(CurrentRouteCollector(fragment))
    }
}
