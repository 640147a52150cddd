/*
 * Calls the fragment's rateAppFromPlayStore on each emitted signal; the Unit value carries no
 * data.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class RatingCollector(private val fragment: MapFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.rateAppFromPlayStore()
    }
}
