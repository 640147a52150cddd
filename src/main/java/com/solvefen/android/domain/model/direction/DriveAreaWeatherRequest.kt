/*
 * Bundles string parameters and an integer id as a @Parcelize Parcelable so instances can move
 * through Android Bundles and Intents.
 */
package com.solvefen.android.domain.model.direction

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DriveAreaWeatherRequest(
    val icao: String,
    val r: String,
    val v: String,
    val o: String = "A",
    val c: String,
    val ska : String,
    val id : Int
) : Parcelable
