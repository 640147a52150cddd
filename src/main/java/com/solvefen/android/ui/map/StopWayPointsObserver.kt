/*
 * Handles each stop-waypoints emission in a new coroutine on the given scope, so collection does
 * not wait for marker placement.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StopWayPointsObserver (
    private val fragment: MapFragment
) {

    suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
        viewModel.stopWayPoints.collect {
            scope.launch {
                // True only if some waypoint has isDuration exactly false; a null value does not
                // count.
                viewModel.setSpecificWayPoints(it.any { model -> model.isDuration == false })

                addWaypointMarker(it.toMutableList())
            }
        }

    }
}
