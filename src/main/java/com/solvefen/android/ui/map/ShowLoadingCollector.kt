/*
 * Shows the loader and the overlay that blocks the map while the flag is true, and sets both to
 * GONE when it is false.
 */
package com.solvefen.android.ui.map

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

   class ShowLoadingCollector(private val fragment: MapFragment) : FlowCollector<Boolean> {
   override suspend fun emit(value: Boolean) {
       fragment.binding.viewLoaderView.visibility = if (value) View.VISIBLE else View.GONE
       // Both views always get the same visibility.
       fragment.binding.blockMapView.visibility = if (value) View.VISIBLE else View.GONE
   }
}
