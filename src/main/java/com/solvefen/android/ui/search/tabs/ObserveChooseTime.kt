/*
 * Suspends collecting onChooseTime from the shared view model into ChooseTimeCollector.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.observeChooseTime() {
    searchShareViewModel.onChooseTime.collect(ChooseTimeCollector(this))
}
