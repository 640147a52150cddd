/*
 * Pairs a readable duration text with its integer value.
 */
package com.solvefen.android.domain.model.direction

data class Duration(
    val text: String,
    val value: Int
)
