/*
 * Forwards each app-downgrade signal from the flow to the map fragment's view model.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.FlowCollector

class AppDowngradeCollector(private val fragment: MapFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.onAppDowngrade()
    }
}
