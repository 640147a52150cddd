/*
 * Pairs an index with a whole-number miles value; both are required and immutable.
 */
package com.solvefen.android.domain.model.direction

data class NearestPoint(
    val index: Int,
    val miles: Int
)
