/*
 * Forwards a non-null open-subscription request to the shared view model, then sets the fragment
 * view model's value back to null.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class OpenSubscriptionCollector(private val fragment: SearchRouteFragment) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null value carries no request, so nothing is forwarded.
        value ?: return

        fragment.searchShareViewModel.openSubscription.asMutable().emit(Unit)
        // Reset the event so it is not handled again
        fragment.viewModel.openSubscription.asMutable().emit(null)
    }
}
