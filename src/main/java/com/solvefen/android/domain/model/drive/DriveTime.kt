/*
 * Immutable record of readings where temperature, feel and wind chill each come in paired F and C
 * fields; wxtext is the only nullable field and the only one with a default.
 */
package com.solvefen.android.domain.model.drive

data class DriveTime(
    val cld: Int,
    val dewF: Int,
    val et: Int,
    val feelC: Double,
    val feelF: Int,
    val ice: Boolean,
    val rh: Int,
    val sIdx: Int,
    val st: Int,
    val tIdx: Int,
    val temp: Int,
    val tempC: Double,
    val wd: Int,
    val wg: Int,
    val ws: Int,
    val wx: List<Wx>,
    val dpIdx: Int,
    val fIdx: Int,
    val wxtext: String? = "",
    val windChillC: Int,
    val windChillF: Int,
)
