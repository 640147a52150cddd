/*
 * Checks location permission and the allowedLocation flag, then requests the current location
 * once; success enables location and starts speed observation, and failure clears allowedLocation.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable

/**
 * Observe current location changes
 */
internal suspend fun MapViewModel.observeLocation() {
    if (!locationService.isLocationPermissionAllowed() || !allowedLocation) return

    // Get location only if permission is granted
    val currentLocationResult = locationService.getCurrentLocation()
    if (currentLocationResult.succeeded) {
        enableLocation.asMutable().emit(true)
        observeDriveModeSpeed()
        if (runUFL) performUFL(true)
    } else {
        // Later calls then return early at the first check.
        allowedLocation = false
    }
}
