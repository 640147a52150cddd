/*
 * Shows the view model's dialog events through the dialog view model, debounced by 500 ms.
 */
package com.solvefen.android.ui.place

import kotlinx.coroutines.flow.debounce

suspend fun observeDialogConfig(fragment: PlaceSearchFragment) {
    fragment.viewModel.dialogConfigEvent.debounce(500).collect { dialogConfig ->
        fragment.dialogViewModel.showDialog(dialogConfig)
    }
}
