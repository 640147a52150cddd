/*
 * Parcelable coordinate pair with longitude declared before latitude.
 */
package com.solvefen.android.domain.model.direction

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class StepCoordinatesItem(
	val lng: Double,
	val lat: Double
): Parcelable
