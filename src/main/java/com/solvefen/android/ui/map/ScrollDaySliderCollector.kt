/*
 * Scrolls the visible day slider horizontally to each emitted x position unless the time slider is
 * locked; the scroll is posted to the view's message queue, and any exception it throws is printed
 * instead of propagated.
 */
package com.solvefen.android.ui.map

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class ScrollDaySliderCollector(
    private val fragment: MapFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.run {
            Log.d(TAG, "observeDialogs: scrollDaySlider $value")
            // lockTimeSlider must hold a value here, or the !! throws.
            if (!viewModel.lockTimeSlider.value!!) {
                if (!viewModel.is10MinSlider.value) binding.horizontalScrollView.post { scrollSlider(value) }
                else binding.horizontalScrollView10Min.post { scrollSlider10Min(value) }
            }
        }
    }

    companion object {
        /**
         * The vertical scroll position always stays at 0.
         */
        private fun MapFragment.scrollSlider(value: Int) {
            try {
                binding.horizontalScrollView.scrollTo(value, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun MapFragment.scrollSlider10Min(value: Int) {
            try {
                binding.horizontalScrollView10Min.scrollTo(value, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
