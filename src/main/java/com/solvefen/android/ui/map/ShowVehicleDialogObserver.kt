/*
 * Suspends while feeding the view model's showVehicleDialog flow into a ShowVehicleDialogCollector
 * bound to this fragment.
 */
package com.solvefen.android.ui.map

class ShowVehicleDialogObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        (fragment.viewModel as MapViewModel).showVehicleDialog.collect(ShowVehicleDialogCollector(fragment))
    }
}
