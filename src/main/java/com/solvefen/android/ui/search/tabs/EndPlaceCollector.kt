/*
 * On each end-place update, shows the address without country (empty for null), saves the search
 * form with false, then calls enableAddToExistingButton.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.place.City
import kotlinx.coroutines.flow.FlowCollector

internal class EndPlaceCollector(private val fragment: SearchRouteFragment) : FlowCollector<City?> {
    override suspend fun emit(value: City?) {
        fragment.binding.tvEndAddress.text = (value?.addressWithOutCountry ?: "")
        fragment.viewModel.saveSearchForm(false)
        fragment.enableAddToExistingButton()
    }
}
