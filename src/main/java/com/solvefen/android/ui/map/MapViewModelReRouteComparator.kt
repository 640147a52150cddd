/*
 * Orders custom waypoints by ascending highResIndex, so sorting with it follows the
 * high-resolution route order.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.CustomWaypoint
import kotlin.comparisons.compareValues

class MapViewModelReRouteComparator : Comparator<CustomWaypoint> {
    override fun compare(o1: CustomWaypoint, o2: CustomWaypoint): Int {
        return compareValues(o1.highResIndex, o2.highResIndex)
    }
}
