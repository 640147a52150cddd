/*
 * Sends each onFinishGpxImport event to FinishGpxImportCollector, which hides the loader; observe
 * never returns normally.
 */
package com.solvefen.android.ui.search.tabs

class FinishGpxImportObserver(private val fragment: SearchRouteFragment) {
    suspend fun observe(): Nothing = fragment.viewModel.onFinishGpxImport.collect(FinishGpxImportCollector(fragment))
}
