/*
 * Recomputes the summary view times on every isVisibleSummaryView emission, whether the flag is
 * true or false.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class VisibleSummaryViewCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        fragment.viewModel.calculateSummaryViewTimes()

    }

}
