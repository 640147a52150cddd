/*
 * Suspends while collecting viewModel.isVisibleSummaryView, sending each flag to a
 * VisibleSummaryViewCollector for this fragment.
 */
package com.solvefen.android.ui.map

class VisibleSummaryViewObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.isVisibleSummaryView.collect(
            VisibleSummaryViewCollector(fragment)
        )
    }

}
