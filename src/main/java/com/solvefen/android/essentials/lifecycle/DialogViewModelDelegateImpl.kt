/*
 * Implements the dialog delegate with two event streams, one for show requests and one for
 * dismissals; each method emits a config on one of them. Both streams are plain MutableSharedFlow
 * instances with no replay, so a view that subscribes after an emission never sees that event.
 */
package com.solvefen.android.essentials.lifecycle

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.translation.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DialogViewModelDelegateImpl : DialogViewModelDelegate {
    /**
     * Exposed as read-only SharedFlow, but the object is a MutableSharedFlow, which is what lets
     * the methods below emit into it through asMutable.
     */
    override val dialogConfigEvent: SharedFlow<DialogConfig> = MutableSharedFlow()

    override val dialogDismissEvent: SharedFlow<DialogConfig> = MutableSharedFlow()

    override suspend fun hideDialog(dialogConfig: DialogConfig) {
        // With no replay or buffer, emit suspends until every current collector has received the
        // config and returns at once if nobody is collecting.
        dialogDismissEvent.asMutable().emit(dialogConfig)
    }

    override suspend fun hideProgressDialog() {
        // Dismisses both progress variants, a fresh Progress and a fresh ProgressUpdate, so the
        // caller need not know which one is currently shown.
        dialogDismissEvent.asMutable().emit(DialogConfig.Progress())
        dialogDismissEvent.asMutable().emit(DialogConfig.ProgressUpdate())
    }

    override suspend fun showDialog(dialogConfig: DialogConfig) {
        dialogConfigEvent.asMutable().emit(dialogConfig)
    }

    override suspend fun showNoInternetDialog() {
        // Uses fixed string resources for the title, message and button, so this dialog carries no
        // caller-provided text.
        dialogConfigEvent.asMutable()
            .emit(
                DialogConfig.AlertDialogConfig(
                    R.string.no_internet_title,
                    R.string.no_internet_message,
                    R.string.ok
                )
            )
    }


    override suspend fun showProgressDialog() {
        dialogConfigEvent.asMutable().emit(DialogConfig.Progress())
    }
}
