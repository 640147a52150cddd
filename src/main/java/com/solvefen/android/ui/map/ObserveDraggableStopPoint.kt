/*
 * Passes each draggable stop point to a DraggableStopPointCollector, in order, until the flow ends
 * or the coroutine is cancelled.
 */
package com.solvefen.android.ui.map

class ObserveDraggableStopPoint(private val fragment: MapFragment) {

    suspend operator fun invoke() {
                val response = fragment.viewModel.draggableStopPoint
                val collector = DraggableStopPointCollector(fragment)
                response.collect(collector)
    }
}
