/*
 * Suspends while collecting onItemMove from the cast view model, handing each move to
 * ItemMoveCollector.
 */
package com.solvefen.android.ui.search.tabs

internal suspend fun SearchRouteFragment.collectOnItemMove() {
    val viewModel = viewModel as SearchRouteViewModel
    viewModel.onItemMove.collect(ItemMoveCollector(this))
}
