/*
 * Suspends while feeding the view model's enableLocation flow into a LocationEnableCollector bound
 * to this fragment.
 */
package com.solvefen.android.ui.map

class LocationEnableObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        (fragment.viewModel as MapViewModel).enableLocation.collect(LocationEnableCollector(fragment))
    }
}
