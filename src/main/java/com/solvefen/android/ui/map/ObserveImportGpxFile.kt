/*
 * Resets the map screen whenever a GPX import is signalled, then reloads the route by calling
 * getLastRoute with null. The reset shows the header, marks the map ready, empties the summary
 * list, clears the current route and hides the start-up views.
 */
package com.solvefen.android.ui.map

import android.util.Log
import androidx.core.view.isVisible
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.map.adapter.SummaryAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MapFragment.observeImportGpxFile() {
    // collectLatest cancels a reset that is still running, including its 500 ms delay, when a
    // newer import arrives.
    searchShareViewModel.onImportGpxFile.collectLatest {
        Log.d(TAG, "observeDialogs: onImportRoute ::: ")

        delay(500L)

        binding.topHeader.root.isVisible = true

        viewModel.setOnMapReady()

        (binding.summaryViewContainer.recyclerViewSummary.adapter as SummaryAdapter).submitList(emptyList())

        viewModel.showUpgradeDialogEveryXSearch()

        viewModel.showProgress(true)

        // The current route is cleared before the reload is requested.
        viewModel.currentRoute.asMutable().emit(null)

        viewModel.drive7ErrorHandle = false

        binding.startUpButton.isVisible = false
        binding.startUpLayout.isVisible = false
        binding.toolbarScrollView?.isVisible = true

        viewModel.getLastRoute(null)
    }
}
