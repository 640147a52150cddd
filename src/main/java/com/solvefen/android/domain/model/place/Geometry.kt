/*
 * Holds a place's coordinate numbers and the geometry type string.
 */
package com.solvefen.android.domain.model.place

data class Geometry(
    val coordinates: List<Double>,
    val type: String
)
