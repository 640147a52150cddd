/*
 * Opens the subscription screen from the map for each non-null openSubscription value, then writes
 * null back into that view-model flow.
 */
package com.solvefen.android.ui.map

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.navigation.safeNavigate
import kotlinx.coroutines.flow.FlowCollector

class OpenSubscriptionCollector(private val fragment: MapFragment) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // The null emitted below also reaches this check and is dropped, so the reset cannot start
        // a second navigation.
        if (value != null) {
            fragment.findNavController()
                .safeNavigate(MapFragmentDirections.actionMapFragmentToSubscriptionFragment())

            // Reset the event so it is not handled again
            (fragment.viewModel as MapViewModel).openSubscription.asMutable()
                .emit(null)
        }
    }
}
