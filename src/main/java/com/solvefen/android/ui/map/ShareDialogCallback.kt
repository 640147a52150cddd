/*
 * Forwards a non-null share dialog choice to the map by emitting it into shareDialogAction; a null
 * choice is dropped.
 */
package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

/**
 * The share dialog's choice, handed to the map through shareDialogAction.
 */
class ShareDialogCallback(private val viewModel: MapViewModel) : (DialogConfig.ShareDialogAction?) -> Unit {
    override fun invoke(action: DialogConfig.ShareDialogAction?) {
        action ?: return
        // emit may suspend, so it runs in a new viewModelScope coroutine and invoke returns at
        // once.
        viewModel.viewModelScope.launch { viewModel.shareDialogAction.asMutable().emit(action) }
    }
}
