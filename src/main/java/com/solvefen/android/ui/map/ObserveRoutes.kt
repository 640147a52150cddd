/*
 * Watches the view model's routes flow and handles each non-null request with the same steps as
 * RouteRequestCollector. It clears the summary list and stop waypoints, shows progress, and swaps
 * the start-up views for the toolbar. It moves the camera between the endpoints, then extends the
 * current route or fetches a new one. Finally it passes null to onGenerateRoute.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.map.adapter.SummaryAdapter

internal suspend fun MapFragment.observeRoutes() {
    viewModel.routes.collect {
        if (it != null) {
            binding.topHeader.root.visibility = View.VISIBLE
            (binding.summaryViewContainer.recyclerViewSummary.adapter as SummaryAdapter)
                .submitList(emptyList())
            viewModel.stopWayPoints.asMutable().emit(emptyList())
            viewModel.showUpgradeDialogEveryXSearch()
            viewModel.showProgress(true)
            viewModel.drive7ErrorHandle = false
            binding.startUpButton.visibility = View.GONE
            binding.startUpLayout.visibility = View.GONE
            binding.toolbarScrollView?.visibility = View.VISIBLE
            // Any zero coordinate skips the camera move but not the request. For example, a start
            // latitude of 0.0 means no animation, yet getRoute still runs.
            if (it.startPlace.latLng.latitude != 0.0 && it.endPlace.latLng.latitude != 0.0 && it.startPlace.latLng.longitude != 0.0 && it.endPlace.latLng.longitude != 0.0) {
                animateToLocation(
                    it.startPlace.latLng, it.endPlace.latLng, it.routeType
                )
            }
            if (it.addToExistingRoute) {
                viewModel.addToExisting(it)
            } else {
                viewModel.getRoute(it)
            }
            viewModel.currentZoomMode = MapZoomMode.NO_ZOOM
            searchShareViewModel.onGenerateRoute(null)
        }
    }
}
