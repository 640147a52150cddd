/*
 * Groups the place features returned by one lookup with a type string.
 */
package com.solvefen.android.domain.model.place

data class LookUpPlace(
    val features: List<Feature>,
    val type: String
)
