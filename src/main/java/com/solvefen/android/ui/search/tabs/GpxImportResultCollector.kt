/*
 * Handles a boolean import result in two steps. The loader is hidden in both cases. Then true
 * refreshes the form, while false emits on the shared onImportGpxFile flow and leaves the screen
 * through navigateUp.
 */
package com.solvefen.android.ui.search.tabs

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class GpxImportResultCollector(private val fragment: SearchRouteFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.searchShareViewModel.onHideLoader()
        if (value) {
            fragment.viewModel.refreshForm()
        } else {
            fragment.searchShareViewModel.onImportGpxFile.asMutable().emit(Unit)
            fragment.findNavController().navigateUp()
        }
    }
}
