/*
 * Turns a scroll offset into a position and emits it only when that position is a multiple of 5.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun MapViewModel.onScrollVerticalSliderSpecificTime(scrollY: Int) {

    val position = scrollY / 2
    // For example, scrollY 20 gives position 10, which is emitted, while 22 gives 11, which is
    // skipped.
    val modulo = position % 5

    if (modulo == 0) {
        Log.d(TAG, "onScrollVerticalSliderSpecificTime: $position")
        verticalSliderPositionSpecificTime.asMutable().emit(position)
    }
}
