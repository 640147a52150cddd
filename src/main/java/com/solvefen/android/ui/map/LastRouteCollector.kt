/*
 * On each Unit signal, logs a timestamped debug line and asks the view model to load the last
 * route.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

class LastRouteCollector(private val fragment: MapFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Log.d(fragment.TAG, "observeMapViewModelData: perfromLastRoute " + DateTimeUtil.logDate())
        // Called with null as its argument.
        fragment.viewModel.getLastRoute(null)
    }

}
