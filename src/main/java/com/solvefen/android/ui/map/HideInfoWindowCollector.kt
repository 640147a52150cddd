/*
 * Each emitted Unit writes a debug log line, then has the map fragment hide its info window with
 * animation.
 */
package com.solvefen.android.ui.map

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class HideInfoWindowCollector(private val fragment: MapFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Log.d(
            fragment.TAG,
            "observeMapViewModelData: hideInfoWindow"
        )
        fragment.hideInfoWindowWithAnimation()
    }
}
