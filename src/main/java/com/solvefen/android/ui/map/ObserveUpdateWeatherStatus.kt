/*
 * Launches a lifecycle-scoped coroutine that feeds weather update statuses into
 * UpdateWeatherStatusCollector, one at a time.
 */
package com.solvefen.android.ui.map

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun MapFragment.observeUpdateWeatherStatus() = lifecycleScope.launch {
    (viewModel as MapViewModel).updateWeatherStatus.collect(UpdateWeatherStatusCollector(this@observeUpdateWeatherStatus))
}
