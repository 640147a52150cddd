package com.solvefen.android.ui.map

import com.solvefen.android.ui.constance.MapZoomMode

/**
 * The camera stopped with no part of the route in view: the map stops zooming on its own.
 */
internal fun RouteVisibleToUserOnMain(fragment: MapFragment) {
    fragment.viewModel.currentZoomMode = MapZoomMode.NO_ZOOM
}
