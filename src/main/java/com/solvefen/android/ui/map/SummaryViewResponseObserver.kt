/*
 * Suspends while collecting viewModel.summaryViewResponse, handing each emission to a
 * SummaryViewCollector bound to this fragment.
 */
package com.solvefen.android.ui.map

class SummaryViewResponseObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.summaryViewResponse.collect(
            SummaryViewCollector(fragment)
        )
    }

}
