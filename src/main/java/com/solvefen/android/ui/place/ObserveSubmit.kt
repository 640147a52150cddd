/*
 * Hides the keyboard once, when observation starts, then navigates from place search to the
 * forecast screen each time the view model's submit flow emits.
 */
package com.solvefen.android.ui.place

import androidx.navigation.fragment.findNavController

import com.solvefen.android.essentials.ext.hideKeyboard
import com.solvefen.android.essentials.navigation.safeNavigate

suspend fun observeSubmit(fragment: PlaceSearchFragment) {
    fragment.hideKeyboard()
    fragment.viewModel.onSubmit.collect {
        fragment.findNavController().safeNavigate(PlaceSearchFragmentDirections.actionPlaceSearchFragmentToForecastFragment())
    }
}
