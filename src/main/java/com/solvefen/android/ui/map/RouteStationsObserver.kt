/*
 * Refreshes station clusters, map annotations and station markers whenever the route stations
 * change.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collectLatest

internal class RouteStationsObserver (
    private val fragment: MapFragment
) {

    suspend fun invoke() = with(fragment) {
        // With collectLatest, a newer station list cancels a refresh still suspended on the
        // previous list.
        viewModel.routeStations.collectLatest { it ->

            viewModel.setClusterItemFromStations()
            viewModel.annotationManager.setAllStation(it)
            viewModel.annotationManager.showAnnotation()
            addStationToMap()

        }
    }
}
