/*
 * Passes each network status to handleNetworkStatus, and collectLatest cancels any unfinished
 * handling when a newer status arrives.
 */
package com.solvefen.android.ui.subscription

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SubscriptionViewModel.observeNetworkStatus() {
    networkStatusService.networkStatus
        .collectLatest { handleNetworkStatus(it) }
}
