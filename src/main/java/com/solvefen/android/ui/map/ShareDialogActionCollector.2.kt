package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each Unit emission is only a signal; the value carries no data.
 */
class ShareDialogActionCollector(private val fragment: MapFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
    }
}
