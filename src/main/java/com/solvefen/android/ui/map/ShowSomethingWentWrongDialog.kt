package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.translation.R

/**
 * Generic error alert with only an OK button and no click callback.
 */
suspend fun MapViewModel.showSomethingWentWrongDialog() {
     val dialogConfig = DialogConfig.AlertDialogConfig(
        title = R.string.alert_title,
        message = R.string.something_went_wrong,
        positiveText = R.string.ok,
        enablePositive = true
    )
    showDialog(config = dialogConfig)
}
