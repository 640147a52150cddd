/*
 * Routes each dialogDismissEvent from the view model to DialogDismissCollector; observe never
 * returns normally.
 */
package com.solvefen.android.ui.search.tabs

class DialogDismissObserver(private val fragment: SearchRouteFragment) {
    suspend fun observe(): Nothing = fragment.viewModel.dialogDismissEvent.collect(DialogDismissCollector(fragment))
}
