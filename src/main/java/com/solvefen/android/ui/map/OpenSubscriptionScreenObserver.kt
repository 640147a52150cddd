/*
 * Suspends while feeding the view model's openSubscriptionScreen flow into an
 * OpenSubscriptionScreenCollector bound to this fragment.
 */
package com.solvefen.android.ui.map

class OpenSubscriptionScreenObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        (fragment.viewModel as MapViewModel).openSubscriptionScreen.collect(OpenSubscriptionScreenCollector(fragment))
    }
}
