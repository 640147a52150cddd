/*
 * Collector for recent places that logs each emitted list as id-address pairs. It then copies the
 * view model's isArea flag into the recent adapter and submits the list to the recent recycler
 * view's adapter.
 */
package com.solvefen.android.ui.place

import android.util.Log

import com.solvefen.android.domain.model.place.City

import kotlinx.coroutines.flow.FlowCollector

class RecentPlacesCollector(private val fragment: PlaceSearchFragment) : FlowCollector<List<City>> {
    override suspend fun emit(list: List<City>) {
        Log.d(fragment.TAG, "observeData: ${list.map { "${it.id}- ${it.address}" }}")
        fragment.recentPlaceAdapter.setIsArea(fragment.viewModel.isArea)
        (fragment.binding.recentRecyclerView.adapter as RecentPlaceAdapter).submitList(list)
    }
}
