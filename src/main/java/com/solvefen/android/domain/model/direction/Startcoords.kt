/*
 * Latitude and longitude pair, Parcelable so it can be passed between Android components.
 */
package com.solvefen.android.domain.model.direction

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Startcoords(
	val latitude: Double,
	val longitude: Double
): Parcelable
