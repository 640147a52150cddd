package com.solvefen.android.ui.subscription

import com.solvefen.android.domain.model.network.NetworkStatus

/** Network status changes are currently ignored on this screen. */
internal suspend fun handleNetworkStatus(it: NetworkStatus) {
}
