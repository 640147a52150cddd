/*
 * Pairs a distance's display text with its integer value.
 */
package com.solvefen.android.domain.model.direction

data class Distance(val text: String, val value:Int)
