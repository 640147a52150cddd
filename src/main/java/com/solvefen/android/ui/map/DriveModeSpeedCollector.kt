/*
 * Routes each collected DriveConfig into MapViewModel state, splitting on drive mode so location
 * updates and mode changes go to separate flows.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.enums.DriveConfig
import com.solvefen.android.domain.model.enums.DrivingMode
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.flow.FlowCollector

class DriveModeSpeedCollector(
    private val model:MapViewModel
):FlowCollector<DriveConfig> {
    override suspend fun emit(value: DriveConfig){
        when(value.driveMode){
            DrivingMode.LOCATION -> {
                // Only the location is forwarded, and a config whose location is null emits
                // nothing.
                value.location?.let { model.userLocation.asMutable().emit(it) }
            }
            else -> {
                model.userDrivingMode.asMutable().emit(value)
            }
        }
    }
}
