/*
 * Collects last-route requests, debounced by 500 ms, into a LastRouteCollector bound to this
 * fragment.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.debounce

internal suspend fun MapFragment.observePerformLastRoute() =
    viewModel.performLastRoute.debounce(500L).collect(LastRouteCollector(this))
