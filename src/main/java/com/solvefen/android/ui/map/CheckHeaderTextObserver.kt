/*
 * Calls the fragment's checkHeaderText whenever the view model's check-header-text flow emits and
 * then settles.
 */
package com.solvefen.android.ui.map

import android.util.Log

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class CheckHeaderTextObserver(private val fragment: MapFragment) {
    suspend fun observe() {
        // Debounce holds each value until 250 ms pass with no newer one, so a burst of emissions
        // gives a single refresh.
        fragment.viewModel.checkHeaderText.debounce(250).distinctUntilChanged().collectLatest {
            Log.d(
                fragment.TAG,
                "observeMapViewModelData: checkHeaderText == > "
            )

            fragment.checkHeaderText()
        }

    }
}
