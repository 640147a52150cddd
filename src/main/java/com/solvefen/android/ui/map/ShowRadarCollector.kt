/*
 * Turns the showRadar flag into the radar overlay's state on the map and switches the radar button
 * between its selected and unselected backgrounds.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.R

import kotlinx.coroutines.flow.FlowCollector

internal class ShowRadarCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModel.showRadar()
            fragment.radarOverlay?.isVisible = true
            fragment.binding.ivRadarStation.setBackgroundResource(R.drawable.map_selected)
        } else {
            fragment.viewModel.hideRadar()
            fragment.radarOverlay?.isVisible = false
            // Hiding removes the overlay and clears both stored references. After that, the
            // null-safe overlay calls in this collector do nothing until a new overlay is
            // assigned.
            fragment.radarOverlay?.remove()
            fragment.radarOverlay = null
            fragment.radarGroundOption = null
            fragment.binding.ivRadarStation.setBackgroundResource(R.drawable.map_unselected)
        }
    }
}
