/*
 * Fills the route summary panel for each non-null summary the flow emits. It writes distance and
 * end time into the bound views and hands the leg rows to the recycler's adapter. It then picks a
 * time zone label for each end and passes parallel time and distance lists to the fragment's leg
 * layout.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.SummaryViewResponse
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.ui.map.adapter.SummaryAdapter
import kotlinx.coroutines.flow.FlowCollector

class SummaryViewCollector(private val fragment: MapFragment) :
    FlowCollector<SummaryViewResponse?> {
    override suspend fun emit(summaryViewResponse: SummaryViewResponse?) {
        summaryViewResponse?.let {
            val timeZoneType = fragment.viewModel.currentTimeZoneId

            fragment.binding.summaryViewContainer.tvMilesEnd.text = it.endDistance
            // An empty end time keeps the day text already shown.
            if (it.endTime.isNotEmpty()) {
                fragment.binding.summaryViewContainer.dayTextViewEnd.text = it.endTime
            }
            fragment.binding.summaryViewContainer.tvTotalMiles.text = it.endDistance


            fragment.binding.summaryViewContainer.tvTotalTime.text =
                it.endTime.removeLeadingZero()

            // The recycler must already hold a SummaryAdapter, or this cast throws.
            val summaryAdapter: SummaryAdapter =
                fragment.binding.summaryViewContainer.recyclerViewSummary.adapter as SummaryAdapter


            summaryAdapter.submitList(it.summaryViewLiteList)
            // A non-empty tz on the start place wins; otherwise the first route station's
            // abbreviation is used, and the text can be null when there are no stations.
            fragment.binding.summaryViewContainer.startCityTimeZone.text =
                if ((fragment.viewModel.startPlace.value?.tz ?: "").isNotEmpty())
                    fragment.viewModel.startPlace.value?.getTimeZoneString(timeZoneType) ?: ""
                else
                    fragment.viewModel.routeStations.value
                        ?.firstOrNull()
                        ?.getTimeZoneAbbreviation(timeZoneType)

            // The end label uses the same rule, falling back to the last station.
            fragment.binding.summaryViewContainer.endCityTimeZone.text =
                if ((fragment.viewModel.endPlace.value?.tz ?: "").isNotEmpty())
                    fragment.viewModel.endPlace.value?.getTimeZoneString(timeZoneType) ?: ""
                else
                    fragment.viewModel.routeStations.value
                        ?.lastOrNull()
                        ?.getTimeZoneAbbreviation(timeZoneType)
            // Each list gets the end entry added last, so two legs give three items per list: two
            // leg values, then the end time or distance.
            val mutableListOfTime = it.summaryViewLiteList.map { it.waitTime }.asMutable()
            mutableListOfTime.add(it.endTime)
            val mutableList = it.summaryViewLiteList.map { it.currentDistanceWithLabel }.asMutable()
            mutableList.add(it.endDistance)
            fragment.setLegLayoutData(mutableListOfTime, mutableList)

        }
    }
}
