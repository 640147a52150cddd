package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles the actual display of info window details
 */
class ShowInfoWindowCollector(private val fragment: MapFragment) : FlowCollector<Unit> {

    /**
     * Ignores the Unit value; every emission calls setInfoWindowDetail afresh.
     */
    override suspend fun emit(value: Unit) {
        fragment.setInfoWindowDetail()
    }
}
