/*
 * Suspends while feeding the view model's openSubscription flow into an OpenSubscriptionCollector
 * bound to this fragment.
 */
package com.solvefen.android.ui.map

class OpenSubscriptionObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        (fragment.viewModel as MapViewModel).openSubscription.collect(OpenSubscriptionCollector(fragment))
    }
}
