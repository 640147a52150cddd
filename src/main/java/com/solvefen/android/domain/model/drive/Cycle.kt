/*
 * Immutable data class holding one Long cycle value, compared by value.
 */
package com.solvefen.android.domain.model.drive

data class Cycle(
    val cycle: Long,
)
