/*
 * Hides one waypoint slider layout per emitted flag, the specific-time layout when true and the
 * normal one when false; neither branch makes a layout visible.
 */
package com.solvefen.android.ui.map

import android.view.View
import kotlinx.coroutines.flow.collectLatest

suspend fun observeHideSpecificNormalSlider(fragment: MapFragment) {
    fragment.viewModel.hideSpecificNormalSlider.collectLatest { hide ->
        if (hide){
            fragment.binding.chooseWaypointLayoutSpecificTime.root.visibility=View.GONE
        }
        else{
            fragment.binding.chooseWaypointLayout.root.visibility=View.GONE
        }

    }
}
