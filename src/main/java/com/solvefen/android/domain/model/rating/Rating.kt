/*
 * Holds two thresholds (5 and 10 by default) plus a rating status, star value and message.
 */
package com.solvefen.android.domain.model.rating

data class Rating(
    val paidUserRatingThreshold: Int = 5,
    val freeUserRatingThreshold: Int = 10,
    val ratingStatus: Boolean = false,
    val ratingStar: Float = 0.0f,
    val ratingMessage: String = ""
)
