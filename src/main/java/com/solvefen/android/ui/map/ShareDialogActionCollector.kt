/*
 * Turns each share dialog choice into a fragment call: share a screenshot, open Google Maps or
 * Waze, or share the app.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig

import kotlinx.coroutines.flow.FlowCollector

class ShareDialogActionCollector(private val fragment: MapFragment) : FlowCollector<DialogConfig.ShareDialogAction> {
    override suspend fun emit(value: DialogConfig.ShareDialogAction) {
        when (value) {
            DialogConfig.ShareDialogAction.SNAP -> fragment.shareScreenShoot()
            DialogConfig.ShareDialogAction.GOOGLE -> fragment.openGoogleMap()
            DialogConfig.ShareDialogAction.WAZE -> fragment.openWazeMap()
            DialogConfig.ShareDialogAction.SHARE -> fragment.shareApp()
            // CANCEL leads to no fragment call, so nothing changes on screen.
            DialogConfig.ShareDialogAction.CANCEL -> Unit
        }
    }
}
