/*
 * Callable that tells the view model to show subscription by emitting Unit on openSubscription.
 */
package com.solvefen.android.ui.search.tabs

import androidx.lifecycle.viewModelScope
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

internal class SearchRouteViewModelShowSubscriptionDialog(private val viewModel: SearchRouteViewModel) : () -> Unit {
    override fun invoke() {
        // emit suspends, so it needs a coroutine.
        viewModel.viewModelScope.launch {
            viewModel.openSubscription.asMutable().emit(Unit)
        }
    }
}
