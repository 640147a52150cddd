/*
 * On each emission, opens the map navigation graph when the activity intent's show_search_extra is
 * true and the fragment's showSearch flag is still false.
 */
package com.solvefen.android.ui.map

import androidx.navigation.fragment.findNavController

import com.solvefen.android.essentials.navigation.safeNavigate

import kotlinx.coroutines.flow.FlowCollector

class ShowSearchCollector(private val fragment: MapFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.activity?.intent?.getBooleanExtra(
                "show_search_extra",
                false
            ) == true && !fragment.showSearch
        ) {
            // The flag is set before navigating, so later emissions skip this branch even though
            // the intent extra stays true.
            fragment.showSearch = true
            fragment.findNavController().safeNavigate(MapFragmentDirections.actionMapFragmentToMapNavGraph())
        }
    }
}
