/*
 * Feeds every onClearMap event to a ClearMapCollector; observe never returns normally.
 */
package com.solvefen.android.ui.search.tabs

class ClearMapObserver(private val fragment: SearchRouteFragment) {
    suspend fun observe(): Nothing = fragment.viewModel.onClearMap.collect(ClearMapCollector(fragment))
}
