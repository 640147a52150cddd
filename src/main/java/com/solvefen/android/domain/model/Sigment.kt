/*
 * Holds one immutable record of severity, type, integer bounds and indices, and nested poly lists
 * of doubles.
 */
package com.solvefen.android.domain.model

data class Sigment(
    val ceiling: String,
    val ed: Int,
    val end: Int,
    val floor: Int,
    val icao: Int,
    val idx: Int,
    val poly: List<List<Double>>,
    val sd: Int,
    val sevIdx: Int,
    val severity: String,
    val start: Int,
    val type: String
)
