/*
 * Holds one hazard entry: its type, two numeric values, and coordinates.
 */
package com.solvefen.android.domain.model.drive

data class IcaoDetail(
    val et: Double,
    val hazard: String,
    val st: Double,
    val type: String,
    val lat: Double,
    val lng: Double
)
