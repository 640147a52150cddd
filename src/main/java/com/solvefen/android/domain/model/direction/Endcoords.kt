/*
 * Parcelable latitude and longitude pair; @Parcelize generates the parcel code for Bundles.
 */
package com.solvefen.android.domain.model.direction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Endcoords(
    val latitude: Double,
    val longitude: Double
) : Parcelable
