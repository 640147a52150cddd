package com.solvefen.android.ui.map

/**
 * Observer for handling share dialog action events
 */
class ShareDialogActionObserver(private val fragment: MapFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.shareDialogAction.collect(ShareDialogActionCollector(fragment))
    }
}
