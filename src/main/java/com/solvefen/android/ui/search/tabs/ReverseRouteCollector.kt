/*
 * Each signal from the clickReverseRoute flow calls reverseForm on the fragment's view model,
 * ignoring the Unit value.
 */
package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

internal class ReverseRouteCollector(private val fragment: SearchRouteFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.reverseForm()
    }
}
