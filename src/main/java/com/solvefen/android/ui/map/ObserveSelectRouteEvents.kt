package com.solvefen.android.ui.map

/**
 * Feeds select-route events to a DirectionRequestCollector bound to this fragment.
 */
internal suspend fun MapFragment.observeSelectRouteEvents() {
    searchShareViewModel.onSelectRouteEvent.collect(DirectionRequestCollector(this))
}
