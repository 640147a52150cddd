/*
 * Applies each weather mode to the map, always calling onChangeWeatherMode first. RADAR clears
 * stations, waypoints, clustered items and the last station marker, shows the radar overlay, and
 * hides the scale and red line. Any other mode rebuilds the station view and redraws waypoints
 * from the current stopWayPoints value and stations. It also tears down the radar overlay and
 * restores the scale and red line.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.essentials.ext.getValue
import kotlinx.coroutines.flow.FlowCollector

internal class WeatherModeCollector(private val f: MapFragment) : FlowCollector<WeatherMode> {

    override suspend fun emit(value: WeatherMode) = with(f) {
        onChangeWeatherMode(value)
        if (value == WeatherMode.RADAR) {
            removeStations()
            removeWaypoints()
            viewModel.showRadar()
            radarOverlay?.isVisible = true
            clusterManager?.clearItems()
            // Clustering after clearItems refreshes the map so no stale clusters remain.
            clusterManager?.cluster()
            lastStationMarker?.remove()
            lastStationMarker = null
            binding.scaleViewContainer.visibility = View.INVISIBLE
            binding.redLine.visibility = View.INVISIBLE
        } else {
            setUpStationView()
            addWaypointMarker(viewModel.stopWayPoints.getValue())
            addStationToMap()
            viewModel.hideRadar()
            radarOverlay?.isVisible = false
            radarOverlay?.remove()
            // The overlay is hidden, removed and then nulled along with its ground option, so
            // neither is reused later.
            radarOverlay = null
            radarGroundOption = null
            binding.scaleViewContainer.visibility = View.VISIBLE
            binding.redLine.visibility = View.VISIBLE
        }
    }
}
