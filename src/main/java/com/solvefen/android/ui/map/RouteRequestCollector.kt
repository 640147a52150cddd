/*
 * Handles each non-null route request from the generate-route event flow, mirroring observeRoutes.
 * It resets the summary list and stop waypoints, shows the upgrade prompt check and progress, and
 * clears the error flag. It hides the start-up button and layout and shows the toolbar. It
 * animates the camera between the endpoints, then extends the existing route or requests a new
 * one, and passes null to onGenerateRoute.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.map.adapter.SummaryAdapter
import com.solvefen.android.ui.place.model.RouteRequest
import kotlinx.coroutines.flow.FlowCollector

internal class RouteRequestCollector(private val f: MapFragment) : FlowCollector<RouteRequest?> {

    override suspend fun emit(value: RouteRequest?) {
        // A null emission returns before any view or view model change.
        val it = value ?: return
        with(f) {
            binding.topHeader.root.visibility = View.VISIBLE
            (binding.summaryViewContainer.recyclerViewSummary.adapter as SummaryAdapter)
                .submitList(emptyList())
            viewModel.stopWayPoints.asMutable().emit(emptyList())
            viewModel.showUpgradeDialogEveryXSearch()
            // Progress is shown before the route call so it covers the whole fetch.
            viewModel.showProgress(true)
            viewModel.drive7ErrorHandle = false
            binding.startUpButton.visibility = View.GONE
            binding.startUpLayout.visibility = View.GONE
            binding.toolbarScrollView?.visibility = View.VISIBLE
            // All four coordinates must be nonzero for the camera to move. A start longitude of
            // 0.0 alone skips the animation, while the route is still fetched.
            if (it.startPlace.latLng.latitude != 0.0 && it.endPlace.latLng.latitude != 0.0 && it.startPlace.latLng.longitude != 0.0 && it.endPlace.latLng.longitude != 0.0) {
                animateToLocation(
                    it.startPlace.latLng, it.endPlace.latLng, it.routeType
                )
            }
            // The request's flag chooses between appending to the current route and replacing it.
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
