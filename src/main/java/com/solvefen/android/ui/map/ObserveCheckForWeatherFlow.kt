/*
 * Collects the weather-check flow through CheckForWeatherCollector.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.debounce

internal suspend fun observeCheckForWeatherFlow(fragment: MapFragment) {
    // debounce drops values that are followed by a newer one within 1500 ms.
    fragment.viewModel.checkForWeatherFlow.debounce(1500).collect(
        CheckForWeatherCollector(fragment)
    )

}
