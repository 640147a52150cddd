/*
 * Applies each emitted preferences object to the map screen. It passes paid status to the
 * annotation manager, shows the bottom bar once the agreement is accepted and sets the days-check
 * row and ad view from paid status and search count. A null emission is only logged.
 */
package com.solvefen.android.ui.map

import android.util.Log
import android.view.View

suspend fun observeUserPreferences(fragment: MapFragment) {
    fragment.viewModel.userPreferences.collect { userPreferences ->
        Log.d(fragment.TAG, "observeMapViewModelData: shared pred collect here ${userPreferences != null}")
        userPreferences?.let { preferences ->
            fragment.viewModel.annotationManager.setPaidUser(preferences.paidUser)

            // Set visibility based on the preference
            fragment.binding.bottomBar.visibility = if (preferences.isEulaAgreed()) View.VISIBLE else View.GONE
            // The days-check row is shown only to unpaid users.
            fragment.binding.linearLayoutDaysCheck.visibility = if (preferences.paidUser) View.GONE else View.VISIBLE
            Log.d(
                fragment.TAG,
                "observeMapViewModelData:" + preferences.isEulaAgreed() + " " + preferences.paidUser + " " + preferences.searchCount + " " + preferences.sim
            )
            // Ads appear only for unpaid users with a search count above zero, for example unpaid
            // with count 0 hides the ad view. setupAdView runs again on every qualifying emission.
            if (!preferences.paidUser && preferences.searchCount > 0) {
                fragment.binding.adView.visibility = View.VISIBLE
                fragment.setupAdView()
            } else {
                fragment.binding.adView.visibility = View.GONE
            }


        }
    }
}
