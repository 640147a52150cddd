package com.solvefen.android.ui.map

internal suspend fun observeIs10MinSlider(fragment: MapFragment) {
    // Suspends while collecting. Every mode change is forwarded to the annotation manager.
    fragment.viewModel.is10MinSlider.collect(
        Is10MinSliderCollector(fragment)
    )

}
