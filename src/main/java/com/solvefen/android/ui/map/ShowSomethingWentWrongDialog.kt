/*
 * Shows a generic alert with a title, a something-went-wrong message and an OK button through the
 * model's showDialog.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.translation.R

suspend fun MapViewModel.showSomethingWentWrongDialog() {
     val dialogConfig = DialogConfig.AlertDialogConfig(
        titleRes = R.string.alert_title,
        descRes = R.string.something_went_wrong,
        positiveButtonTitle = R.string.ok,
    )
    showDialog(dialogConfig = dialogConfig)
}
