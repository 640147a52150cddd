/*
 * Shows each emitted dialog configuration through the fragment's dialogViewModel, making one
 * showDialog call per event.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.DialogConfig
import kotlinx.coroutines.flow.FlowCollector

class DialogConfigShowCollector(private val fragment: SearchRouteFragment) : FlowCollector<DialogConfig> {
    override suspend fun emit(value: DialogConfig) = fragment.dialogViewModel.showDialog(value)
}
