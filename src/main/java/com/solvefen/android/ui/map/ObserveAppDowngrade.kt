package com.solvefen.android.ui.map

/**
 * Collects the main view model's downgrade flow, forwarding each emission to onAppDowngrade.
 */
suspend fun MapFragment.observeAppDowngrade() {
    mainViewModel.onAppDowngradeUseCase.collect {
        viewModel.onAppDowngrade()
    }
}
