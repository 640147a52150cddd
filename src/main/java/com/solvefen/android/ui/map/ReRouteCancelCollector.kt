/*
 * Shows the fragment's re-route cancel view on true and sets it GONE on false, skipping it when
 * absent.
 */
package com.solvefen.android.ui.map

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class ReRouteCancelCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.reRouteCancel?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
