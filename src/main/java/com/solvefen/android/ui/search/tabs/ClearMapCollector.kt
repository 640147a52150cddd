package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

/**
 * After the user confirms clearing: the form is emptied and saved empty, then the map drops the
 * last route and the search screen closes.
 */
class ClearMapCollector(private val fragment: SearchRouteFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.clearSearchData()
        fragment.viewModel.saveSearchForm(true)
        DisableLastRouteCollector(fragment).emit(Unit)
    }
}
