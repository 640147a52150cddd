/*
 * Launches a lifecycle-scoped coroutine that collects user locations into the single
 * UserLocationCollector object.
 */
package com.solvefen.android.ui.map

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun MapFragment.observeUserLocation() = lifecycleScope.launch {
     (viewModel as MapViewModel).userLocation.collect(
        UserLocationCollector
    )
}
