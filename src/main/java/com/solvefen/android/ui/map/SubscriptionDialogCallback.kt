package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

/**
 * The upgrade dialog's positive button: opens the subscription screen through openSubscription.
 */
class SubscriptionDialogCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.openSubscription.asMutable().emit(Unit) }
    }
}
