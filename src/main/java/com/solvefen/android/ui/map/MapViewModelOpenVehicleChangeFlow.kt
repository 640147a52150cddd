/*
 * When the flag is true, resets the saved vehicle-dialog dismissal to false, then signals
 * showVehicleDialog.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.asMutable

internal suspend fun MapViewModel.openVehicleChangeFlow(showVehicleSelectDialog: Boolean) {
    if (showVehicleSelectDialog) {
        saveVehicleDialogDismissUseCase.execute(false)
        showVehicleDialog.asMutable().emit(Unit)
    }
}
