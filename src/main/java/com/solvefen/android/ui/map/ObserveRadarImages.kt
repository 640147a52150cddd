package com.solvefen.android.ui.map

import kotlinx.coroutines.flow.collectLatest

/**
 * Passes the latest radar images from the main view model to the map view model.
 */
suspend fun MapFragment.observeRadarImages() {
    // collectLatest cancels an unfinished hand-off when newer images arrive.
    mainViewModel.radarImages.collectLatest { radarImages ->
            viewModel.onRadarImagesRefreshed(updatedRadarImages = radarImages)
    }

}
