/*
 * Immutable settings value in which only disableButton and mileLimit must be supplied; every other
 * field falls back to its listed default.
 */
package com.solvefen.android.domain.model.drive

data class Drive7Setting(
    val disableButton: Boolean,
    val mileLimit: Int,
    val showFreeMessageFactor: Int = 10,
    val compare: Boolean = false,
    val timeSlider: Int = 2,
    val repeatShowReview: Int = 10,
    val showReview: Int = 5,
    val freeWindCount: Int = 5,
    val isFromDrive7: Boolean = false,
    val freeMileInterval: Int = 75,
)
