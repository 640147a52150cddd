/*
 * Holds two observers of the same is10MinSlider flow. One feeds the annotation manager through
 * Is10MinSliderCollector. The other feeds mapRenderer.
 */
package com.solvefen.android.ui.map

import android.util.Log
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeIs10MinSlider(fragment: MapFragment) {
    fragment.viewModel.is10MinSlider.collect(
        Is10MinSliderCollector(fragment)
    )

}

/**
 * Tells the map renderer whether the 10 minute slider is active
 */
@JvmName("observeIs10MinSliderRenderer")
suspend fun MapFragment.observeIs10MinSlider() {
    viewModel.is10MinSlider.collectLatest { is10Min ->
        Log.d(TAG, "observeDialogs: is10MinSlider")
        // When mapRenderer is null, the value is dropped.
        mapRenderer?.setIs10Min(is10Min)
    }
}
