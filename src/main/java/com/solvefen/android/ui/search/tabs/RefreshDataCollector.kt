package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

/**
 * State: flag about need to refresh data
 *
 * Clears search data when a refresh is requested
 *
 */
internal class RefreshDataCollector(
    private val fragment: SearchRouteFragment
) : FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        // False emissions are ignored; only true clears the search data.
        if (value) {
            fragment.viewModel.clearSearchData()
        }
    }
}
