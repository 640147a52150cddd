/*
 * Holds one place result; its properties type decides whether it counts as a city.
 */
package com.solvefen.android.domain.model.place

data class Feature(
    val geometry: Geometry,
    val properties: Properties,
    val type: String
){
    fun isCity(): Boolean {
        return (properties.type == "city" || properties.type == "state")
    }
}
