/*
 * Bundles a hotel string with coordinates; o and v default to fixed strings.
 */
package com.solvefen.android.domain.model.log

data class LogStateRequest(
    val hotel: String,
    val coords: LogStateLocation,
    val o: String = "A",
    val v: String = "9.14.0"
)
