/*
 * Carries a coordinate pair and the time zone identifier matched to it.
 */
package com.solvefen.android.domain.model.timezone

data class TimeZoneResponse(
    val lat : Double,
    val lng : Double,
    val timeZoneId : String
)
