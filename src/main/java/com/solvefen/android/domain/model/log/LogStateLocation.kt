/*
 * Holds two Double coordinates, which LogStateRequest nests as its coords field.
 */
package com.solvefen.android.domain.model.log

data class LogStateLocation(
    val lat: Double,
    val lng: Double
)
