/*
 * Hides the dialog for each emitted configuration through the fragment's dialogViewModel, making
 * one hideDialog call per event.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.DialogConfig
import kotlinx.coroutines.flow.FlowCollector

class DialogDismissCollector(private val fragment: SearchRouteFragment) : FlowCollector<DialogConfig> {
    override suspend fun emit(value: DialogConfig) = fragment.dialogViewModel.hideDialog(value)
}
