/*
 * Holds one weather icon entry, where every field except id has a default.
 */
package com.solvefen.android.domain.model.direction

data class WxIcon(
    val icons: String = "",
    val ts: Boolean = false,
    val wxText: String = "",
    val probability: Int = 0,
    val alt: Boolean = false,
    val id: Int
)
