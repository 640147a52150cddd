/*
 * Holds one city result with its distance and time-zone fields.
 */
package com.solvefen.android.domain.model.drive

data class FindCity(
    val name: String,
    val state: String,
    val distance: Int,
    val icao: String,
    val tz: String,
    val tzDst: Int,
    val tzId: String,
    val country: String
) {
    fun getAddress(): String {
        // Joins name and state with a comma and a space.
        return "$name, $state"
    }
}
