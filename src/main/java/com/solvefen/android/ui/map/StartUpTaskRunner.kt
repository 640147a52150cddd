package com.solvefen.android.ui.map

/**
 * Runner for executing the view model's startup task
 */
class StartUpTaskRunner(private val fragment: MapFragment) {
    
    /**
     * Not a suspend function, so callers need no coroutine to start it.
     */
    fun run() {
        fragment.viewModel.runStartUpTask()
    }
}
