/*
 * Passes every showRadar emission to a ShowRadarCollector and suspends while collecting.
 */
package com.solvefen.android.ui.map

internal suspend fun MapFragment.observeShowRadar() {
    viewModel.showRadar.collect(ShowRadarCollector(this))
}
