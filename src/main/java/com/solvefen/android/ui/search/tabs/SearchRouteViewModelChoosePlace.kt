/*
 * Routes a chosen place into the view model's start, waypoint or end flow, based on its place
 * type. Any other place type is ignored.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType

internal suspend fun SearchRouteViewModel.choosePlace(placeSearchResponse: PlaceSearchResponse) {
    when (placeSearchResponse.placeType) {
        PlaceType.STARTING -> startPlace.asMutable().emit(placeSearchResponse.place)
        PlaceType.WAYPOINT -> {
            val currWaypoints = wayPoints.value.toMutableList()

            // An index at or past the end appends the place, so size 2 with index 5 adds it at
            // position 2. A smaller index replaces that slot. A negative index leaves the list
            // unchanged, but the list is still emitted.
            if (wayPoints.value.size <= placeSearchResponse.index) {
                currWaypoints.add(placeSearchResponse.place)
            } else if (currWaypoints.getOrNull(index = placeSearchResponse.index) != null) {
                currWaypoints[placeSearchResponse.index] = placeSearchResponse.place
            }

            wayPoints.asMutable().emit(currWaypoints)
        }
        PlaceType.ENDING -> endPlace.asMutable().emit(placeSearchResponse.place)
        else -> {}
    }
}
