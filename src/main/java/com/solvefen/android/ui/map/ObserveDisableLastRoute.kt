/*
 * Each disable-last-route signal erases the drawn map content and clears the view model's route.
 */
package com.solvefen.android.ui.map

internal suspend fun MapFragment.observeDisableLastRoute() {
    searchShareViewModel.disableLastRoute.collect {
        cleanMap()
        viewModel.clearRoute()
    }
}
