/*
 * Reloads the last route through the view model once the map is ready, and again each time the
 * ready signal or the last route changes.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.util.DateTimeUtil
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MapFragment.observeDirectionPolygons() {
    // combine emits only after both flows have produced a value, and filterNotNull keeps a null
    // route from ever reaching getLastRoute.
    viewModel.onMapReadyFlow.combine(viewModel.lastRouteFlow) { _, route -> route }.filterNotNull().collect {
        Log.d(TAG, "observeDialogs: getDirectionPolygons: INIT ZIp ${it != null} ${DateTimeUtil.logDate()}")
        viewModel.getLastRoute(it)
    }
}
