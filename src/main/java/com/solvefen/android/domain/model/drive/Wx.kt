package com.solvefen.android.domain.model.drive

/**
 * Weather summary: precipitation [chance], [icons], [wxtext], thunderstorm flag [ts] and alert flag [alt].
 */
data class Wx(
    val chance: Int,
    val icons: String,
    val wxtext: String,
    val ts: Boolean,
    val alt: Boolean,
)
