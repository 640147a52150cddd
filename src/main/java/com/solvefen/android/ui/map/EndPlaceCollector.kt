/*
 * Fills the destination side of the header from each City emitted on endPlace: the top header gets
 * the full header text, and the summary view gets a shortened address and a time-zone string.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.replaceAddressWithShortName
import kotlinx.coroutines.flow.FlowCollector

class EndPlaceCollector(private val fragment: MapFragment) : FlowCollector<City?> {

    override suspend fun emit(value: City?) {

        // A null City leaves the previous texts as they were, because ClearHeaderCollector does
        // the blanking.
        if (value != null) {
            fragment.binding.topHeader.tvEndCity.text = value.headerText
            fragment.binding.summaryViewContainer.tvStopAddress.text =
                value.headerText.replaceAddressWithShortName()
            fragment.binding.summaryViewContainer.endCityTimeZone.text =
                value.getTimeZoneString(fragment.viewModel.currentTimeZoneId)

        }

    }

}
