/*
 * Runs a server status check on mainViewModel each time the country-change flow signals; the Unit
 * value carries nothing.
 */
package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCountryCollector(private val fragment: SearchRouteFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.mainViewModel.checkForPhotonApiServerStatus()
    }
}
