/*
 * Shows or hides the specific-time waypoint slider together with the stop-choosing bottom bar,
 * edit-time top bar and waypoint mode view as one group. It uses plain collect, so each flag is
 * handled fully and in order.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.essentials.R

suspend fun observeShowWaypointVerticalSliderSpecificTime(fragment: MapFragment) {
    fragment.viewModel.showWaypointVerticalSliderSpecificTime.collect { show ->
        fragment.binding.chooseWaypointLayoutSpecificTime.root.visibility =
            if (show) View.VISIBLE else View.GONE

        fragment.binding.bottomBarChooseStop.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.topBarEditStopTimeLayout.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.waypointMode.visibility = if (show) View.VISIBLE else View.GONE
        // The loader view is hidden on every emission, whatever the flag.
        fragment.binding.viewLoaderView.visibility = View.GONE
        if (show) {
            // Only a shown slider is filled; hiding resets the add-stop icon to the plus drawable.
            fragment.populateVerticalSliderSpecificTime()
        } else {
            fragment.binding.ivAddStopStation.setImageResource(R.drawable.plus_icon_reg)

        }
    }
}
