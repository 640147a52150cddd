/*
 * Asks the view model to recalculate the header each time the throttled header-calculation flow
 * emits; the emitted values themselves are ignored.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

class HeaderCalculationObserver(private val fragment: MapFragment) {

    suspend fun observe() {
        fragment.viewModel.headerCalculation.throttle(350).collect {
            fragment.viewModel.calculateHeader()
        }
    }
}
