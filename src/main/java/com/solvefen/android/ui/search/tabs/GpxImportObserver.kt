/*
 * Passes each onImportGpx result to GpxImportResultCollector; observe never returns normally.
 */
package com.solvefen.android.ui.search.tabs

class GpxImportObserver(private val fragment: SearchRouteFragment) {
    suspend fun observe(): Nothing = fragment.viewModel.onImportGpx.collect(GpxImportResultCollector(fragment))
}
