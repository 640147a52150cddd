/*
 * Hands each non-null chosen place from the shared search view model to the fragment's view model,
 * logging it first.
 */
package com.solvefen.android.ui.search.tabs

import android.util.Log
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChoosePlaceCollector(private val fragment: SearchRouteFragment) : FlowCollector<PlaceSearchResponse?> {
    override suspend fun emit(value: PlaceSearchResponse?) {
        if (value != null) {
            Log.d(fragment.TAG, "observeData: $value")
            fragment.viewModel.onChoosePlace(value)
            // Clears the shared value after handling, and the null check above skips the resulting
            // null.
            fragment.searchShareViewModel.onChoosePlace(null)
        }
    }
}
