/*
 * Sets the fragment's include-places checkbox to each boolean a flow emits, so it follows the
 * latest value.
 */
package com.solvefen.android.ui.place

import kotlinx.coroutines.flow.FlowCollector

class IncludePlacesCheckedCollector(private val fragment: PlaceSearchFragment) : FlowCollector<Boolean> {
    override suspend fun emit(includePlacesStatus: Boolean) {
        fragment.binding.includePlaces.isChecked = includePlacesStatus
    }
}
