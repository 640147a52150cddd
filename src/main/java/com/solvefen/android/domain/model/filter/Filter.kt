/*
 * Holds a set of on/off options, where three switches each pair with a threshold value stored as
 * text beside them.
 */
package com.solvefen.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    val id: Int = 0,
    val weatherIcon: Boolean,
    val heavyPrecipitation: Boolean,
    val windSpeedAbove: Boolean,
    val windSpeedAboveValue: String,
    val tempBelow: Boolean,
    val tempBelowValue: String,
    val tempAbove: Boolean,
    val tempAboveValue: String,
    val enableCluster: Boolean,
    val chanceOf: Boolean,
    val lightPrecipitation: Boolean
) : Parcelable
