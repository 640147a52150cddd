/*
 * Shows or hides the normal waypoint slider with the stop-choosing bottom bar, edit-time top bar
 * and waypoint mode view as one group. collectLatest cancels any unfinished handling of an older
 * flag when a newer one arrives.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.essentials.R
import kotlinx.coroutines.flow.collectLatest

suspend fun observeWaypointVerticalSlider(fragment: MapFragment) {
    fragment.viewModel.showWaypointVerticalSlider.collectLatest { show ->
        fragment.binding.chooseWaypointLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.bottomBarChooseStop.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.topBarEditStopTimeLayout.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.waypointMode.visibility = if (show) View.VISIBLE else View.GONE
        // The loader is hidden on every emission.
        fragment.binding.viewLoaderView.visibility = View.GONE
        if (show) {
            // Fills the slider only when it is shown.
            fragment.populateVerticalSlider()
        } else {
            fragment.binding.ivAddStopStation.setImageResource(R.drawable.plus_icon_reg)
        }
    }
}
