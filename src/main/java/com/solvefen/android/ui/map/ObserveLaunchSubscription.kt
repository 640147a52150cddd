/*
 * Navigates from the map to the subscription screen on every launch subscription emission,
 * ignoring the emitted value.
 */
package com.solvefen.android.ui.map

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.navigation.safeNavigate
import kotlinx.coroutines.flow.collect

suspend fun MapFragment.observeLaunchSubscription() {
    mainViewModel.launchSubscription.collect {
        findNavController().safeNavigate(MapFragmentDirections.actionMapFragmentToSubscriptionFragment())
    }
}
