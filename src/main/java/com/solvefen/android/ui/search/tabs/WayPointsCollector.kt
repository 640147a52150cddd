package com.solvefen.android.ui.search.tabs

import android.util.Log
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.ui.search.adapter.WaypointAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * State: list with all route waypoints
 *
 * Collects all waypoints without filtering
 *
 */
internal class WayPointsCollector(
    private val fragment: SearchRouteFragment
) : FlowCollector<List<City>>{
    /**
     * Each emission is the full waypoint list, shown unfiltered; afterwards the form is saved and
     * the add-to-existing button is re-enabled.
     */
    override suspend fun emit(value: List<City>) {

        value.forEach { w -> Log.d("TAG", "observeData: ${w.address} ${w.time}") }

        (fragment.binding.recyclerView.adapter as WaypointAdapter).submitList(value) //map all waypoints to the list

        fragment.viewModel.saveSearchForm(false)
        fragment.enableAddToExistingButton()
    }

}
