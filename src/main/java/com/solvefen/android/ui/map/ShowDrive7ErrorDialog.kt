package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.translation.R

/**
 * Show Drive7 Error Dialog
 */
internal suspend fun MapViewModel.showDrive7ErrorDialog() {
    // Generic OK-only alert for any Drive7 failure.
    showDialog(
        DialogConfig.AlertDialogConfig(
            titleRes = R.string.alert_title,
            descRes = R.string.something_went_wrong,
            positiveButtonTitle = R.string.ok,
        )
    )
}
