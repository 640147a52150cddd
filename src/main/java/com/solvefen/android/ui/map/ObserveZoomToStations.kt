/*
 * Forwards every zoomToStation emission to the fragment's zoomToStations.
 */
package com.solvefen.android.ui.map

suspend fun observeZoomToStations(mapFragment: MapFragment) {
    with(mapFragment) {
        viewModel.zoomToStation.collect {
            zoomToStations(it)
        }
    }
}
