/*
 * Pairs an integer icao value with a list of DriveTime entries.
 */
package com.solvefen.android.domain.model.drive

data class Ndfd(
    val icao: Int,
    val times: List<DriveTime>
)
