/*
 * Waits 250 ms, then recalculates summary view times, passing true.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.delay

internal suspend fun MapViewModel.getDrive7Delay() {
    delay(250)
    calculateSummaryViewTimes(true)
}
