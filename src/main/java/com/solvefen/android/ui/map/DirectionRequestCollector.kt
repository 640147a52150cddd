/*
 * Handles each non-null direction request from the select-route event flow by wiping the previous
 * route's state before selecting the new one. It empties stop waypoints and route stations,
 * removes the start, end and middle annotation markers, resets the annotation manager and flags a
 * new route. It then switches to weather mode, selects the route, resets weather updates and hides
 * direction instructions. Finally it passes null to onSelectRoute.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.constance.MapZoomMode
import kotlinx.coroutines.flow.FlowCollector

internal class DirectionRequestCollector(private val f: MapFragment) : FlowCollector<DirectionRequest?> {

    override suspend fun emit(value: DirectionRequest?) {
        // A null value returns at once and leaves the map untouched.
        val it = value ?: return
        with(f) {
            binding.topHeader.root.visibility = View.VISIBLE
            viewModel.stopWayPoints.asMutable().emit(emptyList())
            viewModel.routeStations.asMutable().emit(emptyList())
            startAnnotationMarker?.remove()
            endAnnotationMarker?.remove()
            middleAnnotationMarker?.remove()
            // The fields are cleared after removal so later code sees no marker rather than a
            // removed one.
            startAnnotationMarker = null
            endAnnotationMarker = null
            middleAnnotationMarker = null
            viewModel.annotationManager.reset()
            // The manager is reset first, then marked as holding a new route, so the flag survives
            // the reset.
            viewModel.annotationManager.setNewRoute(true)
            viewModel.setToWeatherMode()
            viewModel.drive7ErrorHandle = false
            viewModel.selectRoute(it)
            viewModel.resetUpdateWeather()
            viewModel.hideDirectionInstruction()
            viewModel.currentZoomMode = MapZoomMode.NO_ZOOM
            searchShareViewModel.onSelectRoute(null)
        }
    }
}
