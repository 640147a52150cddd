/*
 * Blanks the start and end city, address and time-zone texts in the top header and summary view
 * whenever viewModel.clearHeader emits, then hides the top header.
 */
package com.solvefen.android.ui.map

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ClearHeaderCollector(val fragment: MapFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {

        fragment.binding.topHeader.tvStartCity.text = ""
        fragment.binding.summaryViewContainer.tvStartAddress.text = ""
        fragment.binding.summaryViewContainer.startCityTimeZone.text = ""
        fragment.binding.topHeader.tvEndCity.text = ""
        fragment.binding.summaryViewContainer.tvStopAddress.text = ""
        fragment.binding.summaryViewContainer.endCityTimeZone.text = ""
        // INVISIBLE keeps the header's layout space, unlike GONE.
        fragment.binding.topHeader.root.visibility = View.INVISIBLE
    }

}
