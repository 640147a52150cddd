/*
 * Holds one trip point: coordinates, miles, eta, index and ratios.
 */
package com.solvefen.android.domain.model.drive

data class Trip(
    val enIdx: Int,
    val eta: Int,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val miles: Int,
    val perct: Double,
    val perp: Double
)
