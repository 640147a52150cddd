/*
 * Clears the fragment's map each time the flow emits a Unit value.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class CleanMapCollector(private val fragment:MapFragment):FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        value?.let {
            fragment.cleanMap()
        }
    }

}
