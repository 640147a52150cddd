/*
 * Hides the shared search view model's loader on every emitted Unit, whatever flow it comes from.
 */
package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

class FinishGpxImportCollector(private val fragment: SearchRouteFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.searchShareViewModel.onHideLoader()
    }
}
