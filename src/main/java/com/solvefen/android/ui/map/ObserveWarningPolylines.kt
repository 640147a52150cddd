/*
 * Replaces all warning polylines on the map each time a new list arrives. The old lines are
 * removed from the map, and then the tracking list is emptied so only the new lines stay tracked.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.ui.map.model.WarningPolyline

internal suspend fun MapFragment.observeWarningPolylines() {
    viewModel.onWarningPolylineChange.collect {
        viewModel.warningPolyLines.forEach {
            it.remove()
        }
        viewModel.warningPolyLines.clear()
        it.forEach { polyline: WarningPolyline ->

            val strokeWidth = when (viewModel.setting.value.mode) {
                SettingMode.CURRENT -> 15f
                else -> 8f
            }

            // A line is drawn and tracked only when both the context and the map exist.
            context?.let { context ->
                googleMap?.addPolyline(
                    polyline.getPolyLine(context, strokeWidth)
                )?.apply {
                    viewModel.warningPolyLines.add(this)

                    zIndex = 200f
                }
            }
        }
    }
}
