/*
 * Place kinds that PlaceSearchRequest and PlaceSearchResponse carry with each search.
 */
package com.solvefen.android.ui.place.model

enum class PlaceType {
    STARTING,
    ENDING,
    WAYPOINT,
    AREA
}
