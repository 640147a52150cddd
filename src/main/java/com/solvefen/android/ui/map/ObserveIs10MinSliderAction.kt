/*
 * Swaps which day slider scroll view is visible whenever the 10 minute flag changes, tells the
 * renderer first, then sets up the slider just shown.
 */
package com.solvefen.android.ui.map

import android.util.Log
import android.view.View
import kotlinx.coroutines.flow.collectLatest

/**
 * Switches the visible slider between the 1 hour and the 10 minute slider
 */
suspend fun MapFragment.observeIs10MinSliderAction() {
    viewModel.is10MinSliderAction.collectLatest { is10Min ->
        Log.d(TAG, "observeDialogs: is10MinSlider")
        // This is skipped when no renderer exists, and the views still switch.
        mapRenderer?.setIs10Min(is10Min)
        if (is10Min) {
            binding.horizontalScrollView10Min.visibility = View.VISIBLE
            binding.horizontalScrollView.visibility = View.GONE
            setUpDaySlider10Min()

        } else {
            binding.horizontalScrollView10Min.visibility = View.GONE
            binding.horizontalScrollView.visibility = View.VISIBLE
            setUpDaySlider()
        }
    }
}
