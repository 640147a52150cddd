/*
 * Forwards each dialog configuration a flow emits to the fragment's dialog view model, which shows
 * it.
 */
package com.solvefen.android.ui.place

import com.solvefen.android.domain.model.DialogConfig

import kotlinx.coroutines.flow.FlowCollector

class DialogConfigCollector(private val fragment: PlaceSearchFragment) : FlowCollector<DialogConfig> {
    override suspend fun emit(dialogConfig: DialogConfig) {
        fragment.dialogViewModel.showDialog(dialogConfig)
    }
}
