/*
 * Writes each emitted end time into the header label, and refreshes the info window only while it
 * is visible, so a hidden window is left alone.
 */
package com.solvefen.android.ui.map

import android.view.View

suspend fun observeEndTime(mapFragment: MapFragment) {
    with(mapFragment) {
        viewModel.endTime.collect {
            binding.topHeader.tvEndCityTime.text = it
            if (binding.mapInfoWindow.root.visibility == View.VISIBLE) {
                refreshInfoWindow()
            }
        }
    }

}
