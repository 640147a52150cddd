/*
 * Shows each radar image selected in the map view model, skipping null selections.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull

suspend fun MapFragment.collectSelectedRadarImage() {
    viewModel.selectedRadarImage.filterNotNull()
        .collect { file ->
            showRadar(file)
        }
}
