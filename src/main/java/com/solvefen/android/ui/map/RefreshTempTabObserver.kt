/*
 * Passes every refreshTempTab emission to a TempSettingTabsCollector and suspends while
 * collecting.
 */
package com.solvefen.android.ui.map

internal suspend fun MapFragment.observeRefreshTempTab() {
    viewModel.refreshTempTab.collect(TempSettingTabsCollector(this))
}
