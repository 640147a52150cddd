package com.solvefen.android.ui.search.tabs

import androidx.navigation.fragment.findNavController
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

/**
 * State: no state - just command
 *
 * Emits to disableLastRoute and then navigates up
 */
internal class DisableLastRouteCollector(
    private val fragment: SearchRouteFragment
) : FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        // emit suspends, so navigating up waits until the disable event has been emitted.
        fragment.searchShareViewModel.disableLastRoute.asMutable().emit(Unit)
        fragment.findNavController().navigateUp()
    }
}
