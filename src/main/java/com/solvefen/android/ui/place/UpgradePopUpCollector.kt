/*
 * Collector that navigates from place search to the subscription screen on each Unit emission,
 * calling safeNavigate on the fragment's navigation controller.
 */
package com.solvefen.android.ui.place

import androidx.navigation.fragment.findNavController

import com.solvefen.android.essentials.navigation.safeNavigate

import kotlinx.coroutines.flow.FlowCollector

class UpgradePopUpCollector(private val fragment: PlaceSearchFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.findNavController().safeNavigate(
            PlaceSearchFragmentDirections.actionPlaceSearchFragmentToSubscriptionFragment()
        )
    }
}
