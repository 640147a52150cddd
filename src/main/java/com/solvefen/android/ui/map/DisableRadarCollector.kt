/*
 * Forwards each Boolean from the disableRadar flow unchanged to the fragment's disableRadar
 * method.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class DisableRadarCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.disableRadar(value)
    }

}
