/*
 * Suspends while collecting drive7Setting, passing each value to a Drive7SettingCollector bound to
 * this fragment.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.collectDrive7Setting() {
    val viewModel = viewModel as SearchRouteViewModel
    viewModel.drive7Setting.collect(Drive7SettingCollector(this))
}
