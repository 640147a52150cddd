package com.solvefen.android.domain.model.enums

/**
 * User activity state from activity recognition (driving / walking / still / etc.).
 * [value] is the integer code of the state; [driving] marks states counted as driving.
 */
enum class ActivityState(val value: Int, val driving: Boolean = false) {
    IN_VEHICLE(0, true),
    ON_BICYCLE(1, true),
    ON_FOOT(2, false),
    STILL(3, false),
    UNKNOWN(4, false),
    /**
     * Codes jump from 4 to 7, so look states up by value, not ordinal.
     */
    WALKING(7, false),
    RUNNING(8, false)
}
