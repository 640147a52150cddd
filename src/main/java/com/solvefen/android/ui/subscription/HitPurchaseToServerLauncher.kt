/*
 * Runs hitPurchaseToServerSequence in viewModelScope, so clearing the view model cancels it.
 */
package com.solvefen.android.ui.subscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SubscriptionViewModel.launchHitPurchaseToServer() {
    viewModelScope.launch { hitPurchaseToServerSequence() }
}
