/*
 * Keeps the route steps that fall inside the visible map region, then trims them so they begin at
 * the last stop waypoint seen there.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.util.findNearestLocationFromPoints
import com.solvefen.android.essentials.ext.getValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

internal suspend fun getVisiblePathListFromSteps(
    steps: List<LatLng>,
    visibleRegionBound: LatLngBounds?,
    fragment: MapFragment
): List<LatLng> {
    val visiblePathList = mutableListOf<LatLng>()
    // A null bounds compares as not true here, so the visible list and the result are both empty.
    steps.forEachIndexed { _, latLng ->
        if (visibleRegionBound?.contains(latLng) == true) {
            visiblePathList.add(latLng)
        }
    }
    // findLast picks the waypoint latest in the waypoint list whose position appears in the
    // visible steps.
    var currentStopWayPoint = fragment.viewModel.stopWayPoints.getValue().findLast {
        visiblePathList.contains(it.latLng)
    }
    val visibleStepPathWithUpdatedTime = mutableListOf<LatLng>()

    if (currentStopWayPoint != null) {
        val nearestLatLng = findNearestLocationFromPoints(visiblePathList, currentStopWayPoint.latLng)

        // Visible steps A, B, C, D with the nearest point C give C, D. Matching uses exact
        // latitude and longitude, so a repeated point starts inclusion at its first copy. A null
        // nearest point leaves the result empty.
        var canIncludeStep = false //Step which are before current stop point will not included

        visiblePathList.forEach { latLng ->
            if (nearestLatLng?.latitude == latLng.latitude && nearestLatLng.longitude == latLng.longitude) {
                canIncludeStep = true
            }

            if (canIncludeStep) {
                visibleStepPathWithUpdatedTime.add(latLng)
            }

        }
    } else {
        // With no visible waypoint, every visible step is kept.
        visibleStepPathWithUpdatedTime.addAll(visiblePathList)
    }
    return visibleStepPathWithUpdatedTime
}
