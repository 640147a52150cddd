/*
 * Reacts to each cumulative or per-leg toggle from the view model by rebuilding the summary list
 * adapter for that mode, highlighting the matching tab and showing the per-leg end layout only
 * when not cumulative, then asking for times to be recalculated.
 */
package com.solvefen.android.ui.map

import android.view.View
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.essentials.R
import com.solvefen.android.ui.map.adapter.SummaryAdapter

internal class CumulativeObserver (
    private val fragment: MapFragment
) {

    suspend fun invoke(): Unit = with(fragment) {
        viewModel.cumulative.collect { cumulative ->
            viewModel.setSummaryViewPair(emptyList<SummaryView>() to emptyList<CustomWaypoint>())
            binding.summaryViewContainer.recyclerViewSummary.adapter = SummaryAdapter(cumulative)
            binding.summaryViewContainer.tvCumulative.background = if (cumulative) { contextUtils.getDrawable(R.drawable.white_round_back) } else { null }
            binding.summaryViewContainer.tvPerLeg.background =   if (!cumulative) { contextUtils.getDrawable(R.drawable.white_round_back) } else { null }
            binding.summaryViewContainer.summaryViewEndLayoutLeg.visibility = if (!cumulative) { View.VISIBLE } else { View.GONE }
            viewModel.calculateSummaryViewTimes()
        }
    }
}
