/*
 * Navigates from the map to the subscription screen on every openSubscriptionScreen emission;
 * unlike OpenSubscriptionCollector it writes nothing back to the flow.
 */
package com.solvefen.android.ui.map

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.navigation.safeNavigate
import kotlinx.coroutines.flow.FlowCollector

class OpenSubscriptionScreenCollector(private val fragment: MapFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.findNavController()
            .safeNavigate(MapFragmentDirections.actionMapFragmentToSubscriptionFragment())
    }
}
