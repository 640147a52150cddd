/*
 * Hands each dialogConfigEvent from the view model to DialogConfigShowCollector; observe never
 * returns normally.
 */
package com.solvefen.android.ui.search.tabs

class DialogConfigObserver(private val fragment: SearchRouteFragment) {
    suspend fun observe(): Nothing = fragment.viewModel.dialogConfigEvent.collect(DialogConfigShowCollector(fragment))
}
