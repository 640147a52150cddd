/*
 * Navigates from place search to the subscription screen each time the view model's upgrade pop-up
 * flow emits, ignoring the emitted value itself.
 */
package com.solvefen.android.ui.place

import androidx.navigation.fragment.findNavController

import com.solvefen.android.essentials.navigation.safeNavigate

suspend fun observeUpgradePopUp(fragment: PlaceSearchFragment) {
    fragment.viewModel.upgradePopUp.collect {
        fragment.findNavController().safeNavigate(
            PlaceSearchFragmentDirections.actionPlaceSearchFragmentToSubscriptionFragment()
        )
    }
}
