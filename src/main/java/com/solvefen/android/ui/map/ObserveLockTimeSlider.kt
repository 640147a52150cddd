package com.solvefen.android.ui.map

import android.view.View

/**
 * On each lockTimeSlider emission, enlarges the time slider by 1.3 and removes its touch listener.
 * It layers the slider above the day slider and shows the locked label.
 */
suspend fun MapFragment.observeLockTimeSlider() {
    viewModel.lockTimeSlider.collect {
        binding.layoutSliderTime.scaleX = 1.3f
        binding.layoutSliderTime.scaleY = 1.3f
        binding.layoutSliderTime.setOnTouchListener(null)
        binding.layoutSliderTime.z = 0F
        binding.layoutDaySlider.z = -1f
        binding.tvLocked.visibility = View.VISIBLE
    }
}
