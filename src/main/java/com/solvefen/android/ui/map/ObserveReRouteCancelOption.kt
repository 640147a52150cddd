/*
 * Launches a lifecycle-scoped coroutine that feeds re-route cancel visibility flags into
 * ReRouteCancelCollector.
 */
package com.solvefen.android.ui.map

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun MapFragment.observeReRouteCancelOption() = lifecycleScope.launch {
    (viewModel as MapViewModel).showReRouteCancelOption.collect(ReRouteCancelCollector(this@observeReRouteCancelOption))
}
