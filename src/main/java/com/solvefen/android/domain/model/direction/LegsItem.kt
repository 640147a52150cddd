/*
 * Duration and distance may be null; endAddress and steps are always required.
 */
package com.solvefen.android.domain.model.direction

data class LegsItem(
    val duration: Duration?,
    val distance: Distance?,
    val endAddress: String,
    val steps: List<StepsItem>,
)
