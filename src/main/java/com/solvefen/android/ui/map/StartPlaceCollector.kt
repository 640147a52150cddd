/*
 * Works like EndPlaceCollector for the origin: each non-null City from startPlace sets the start
 * city, the shortened start address and the start time-zone text, then resets the radar.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.replaceAddressWithShortName
import kotlinx.coroutines.flow.FlowCollector

class StartPlaceCollector(private val fragment: MapFragment) : FlowCollector<City?> {

    override suspend fun emit(value: City?) {

        // Null emissions are ignored, so neither the texts nor the radar change.
        if (value != null) {
            fragment.binding.topHeader.tvStartCity.text = value.headerText
            fragment.binding.summaryViewContainer.tvStartAddress.text =
                value.headerText.replaceAddressWithShortName()
            fragment.binding.summaryViewContainer.startCityTimeZone.text =
                value.getTimeZoneString(fragment.viewModel.currentTimeZoneId)

            // Runs only after a start city has been written to the header.
            fragment.radarReset()
        }

    }

}
