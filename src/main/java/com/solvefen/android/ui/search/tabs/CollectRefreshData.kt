/*
 * Suspends while collecting refreshData from searchShareViewModel into a RefreshDataCollector for
 * this fragment.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.collectRefreshData() {
    searchShareViewModel.refreshData.collect(RefreshDataCollector(this))
}
