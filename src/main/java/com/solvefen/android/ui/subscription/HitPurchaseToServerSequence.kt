/*
 * Hides the alert dialog, then emits true to showLoader and Unit to closeDialog, in that order,
 * for observers to react to.
 */
package com.solvefen.android.ui.subscription

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SubscriptionViewModel.hitPurchaseToServerSequence() {
    hideDialog(DialogConfig.AlertDialogConfig())
    showLoader.asMutable().emit(true)
    closeDialog.asMutable().emit(Unit)
}
