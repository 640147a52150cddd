package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.FlowCollector

/**
 * State: pair with index of item that moved from position to second position
 *
 * Collects the index of item that moved from position to second position
 *
 */
internal class ItemMoveCollector(
    private val fragment: SearchRouteFragment
) :  FlowCollector<Pair<Int, Int>?>{
    override suspend fun emit(value: Pair<Int, Int>?) {
        // Null means no move. Otherwise first is the old position and second the new one.
        if (value != null) {
            // Does nothing while the RecyclerView has no adapter.
            fragment.binding.recyclerView.adapter?.notifyItemMoved(value.first, value.second) //refresh recyclerView after waypoints order changed
        }
    }
}
