/*
 * Ends a failed GPX import. It first emits on onFinishGpxImport, then shows an alert dialog with a
 * title, an unable-to-import message and an OK button.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.translation.R

internal suspend fun SearchRouteViewModel.handleGpxImportFailure() {
    onFinishGpxImport.asMutable().emit(Unit)
    showDialog(
        DialogConfig.AlertDialogConfig(
            R.string.alert_title,
            R.string.unable_to_import_gpx_file,
            R.string.ok
        )
    )
}
