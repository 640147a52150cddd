/*
 * Rebuilds the day slider when a reset is requested and the slider is not locked.
 */
package com.solvefen.android.ui.map

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class ResetTimeSliderCollector(private val fragment: MapFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d(fragment.TAG, "observeDialogs: resetTimeSlider $value")
        if (value && !fragment.viewModel.lockTimeSlider.value)  {
            // Clearing the flag before setup lets the setup run again as a first initialization.
            fragment.daySliderInitialize = false
            // The current slider mode picks which setup to run.
            if (fragment.viewModel.is10MinSlider.value) {
                fragment.setUpDaySlider10Min()
            } else {
                fragment.setUpDaySlider()
            }
        }
    }

}
