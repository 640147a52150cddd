/*
 * Immutable record pairing a named place's coordinates, elevation, population and time zone with
 * integer sun and moon values; no field is nullable, and the data class supplies equality and
 * copy.
 */
package com.solvefen.android.domain.model.drive

data class DataX(
    val country: String,
    val elev: Int,
    val eod: Int,
    val icao: Int,
    val lat: Double,
    val lng: Double,
    val mDist: Int,
    val mIcao: String,
    val moon: Int,
    val name: String,
    val nextrise: Int,
    val pop: Int,
    val riseinc: Int,
    val setinc: Int,
    val state: String,
    val sunrise: Int,
    val sunset: Int,
    val tDist: Int,
    val tIcao: String,
    val tzdst: Int,
    val tz: String
)
