/*
 * Suspends while feeding the view model's disagreeDialog flow into a DisagreeDialogCollector bound
 * to this fragment.
 */
package com.solvefen.android.ui.map

class DisagreeDialogObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        (fragment.viewModel as MapViewModel).disagreeDialog.collect(DisagreeDialogCollector(fragment))
    }
}
