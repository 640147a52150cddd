/*
 * Bundles a drive mode with an optional location, two speeds and a time-slider reset flag.
 */
package com.solvefen.android.domain.model.enums

import android.location.Location

data class DriveConfig(
    val driveMode: DrivingMode,
    val location: Location? = null,
    val speed: Double,
    val locationSpeed: Double?,
    val resetTimeSlider: Boolean
)
