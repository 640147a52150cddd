/*
 * Forwards each slider mode value to the annotation manager's setIs10Min.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

internal class Is10MinSliderCollector(private val fragment: MapFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.viewModel.annotationManager.setIs10Min(value)
    }

}
