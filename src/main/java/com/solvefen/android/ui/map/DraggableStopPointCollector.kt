/*
 * Handles draggable stop points one at a time; for a non-null waypoint it opens the edit tab bar,
 * then moves the draggable marker, and ignores null.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.CustomWaypoint
import kotlinx.coroutines.flow.FlowCollector

class DraggableStopPointCollector(private val fragment: MapFragment) :
    FlowCollector<CustomWaypoint?> {

    override suspend fun emit(value: CustomWaypoint?) {
        value?.let {
            fragment.setDraggableTabBarForEdit(customWaypoint = value)
            fragment.updateDraggableMarker(value)
        }
    }
}
