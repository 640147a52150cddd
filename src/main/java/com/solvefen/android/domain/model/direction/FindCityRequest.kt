/*
 * Coordinates plus ska; o and v default to fixed strings when omitted.
 */
package com.solvefen.android.domain.model.direction

data class FindCityRequest(
    val lat: Double,
    val lng: Double,
    val ska: String,
    val o: String = "A",
    val v: String = "9.14.0",
)
