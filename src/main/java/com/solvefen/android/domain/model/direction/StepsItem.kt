/*
 * Groups one step's duration, distance and polyline, each of which defaults to null when absent.
 */
package com.solvefen.android.domain.model.direction

data class StepsItem(
    val duration: Duration? = null,
    val distance: Distance? = null,
    val polyline: Polyline? = null
)
