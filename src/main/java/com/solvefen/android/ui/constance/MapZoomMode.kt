/*
 * Lists the map zoom choices: full route, current location, or none.
 */
package com.solvefen.android.ui.constance

enum class MapZoomMode {
    FULL_ROUTE_ZOOM,
    ZOOM_TO_CURRENT_LOCATION,
    NO_ZOOM,
}
