/*
 * Collector that hands each emitted city list to the places recycler view's PlaceAdapter, then
 * calls notifyDataSetChanged on the fragment's placeAdapter to redraw every row.
 */
package com.solvefen.android.ui.place

import com.solvefen.android.domain.model.place.City

import kotlinx.coroutines.flow.FlowCollector

class PlacesStateCollector(private val fragment: PlaceSearchFragment) : FlowCollector<List<City>> {
    override suspend fun emit(placesList: List<City>) {
        (fragment.binding.recyclerView.adapter as PlaceAdapter).apply {
            submitList(placesList)
            fragment.placeAdapter.notifyDataSetChanged()
        }
    }
}
