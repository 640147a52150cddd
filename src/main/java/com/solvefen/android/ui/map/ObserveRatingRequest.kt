/*
 * Launches a lifecycle-scoped coroutine that passes each rating request to RatingCollector.
 */
package com.solvefen.android.ui.map

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun MapFragment.observeRatingRequest() = lifecycleScope.launch {
    (viewModel as MapViewModel).openPlayStoreForRating.collect(RatingCollector(this@observeRatingRequest))
}
