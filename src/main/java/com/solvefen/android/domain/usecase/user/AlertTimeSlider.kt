package com.solvefen.android.domain.usecase.user

/**
 * Persisted daily alert counter. time is refreshed on every save and decides whether count still
 * belongs to today.
 */
data class AlertTimeSlider(
    val time: Long, //initial  value of current time as millis
    val count: Int, // count of displayed alerts
)
