/*
 * Shows or hides the lock scale view as each boolean arrives, using GONE so hidden space
 * collapses; nothing happens when the binding has no such view.
 */
package com.solvefen.android.ui.map

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class LockScaleVisibilityCollector(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.lockScaleView?.visibility =
            if (value) View.VISIBLE
            else View.GONE
    }
}
