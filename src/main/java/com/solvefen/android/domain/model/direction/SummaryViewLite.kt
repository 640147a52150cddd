/*
 * Mutable summary of one route stop with its name, timing text, distance and flags; it exposes an
 * address computed from the name on each read.
 */
package com.solvefen.android.domain.model.direction

data class SummaryViewLite(
    var index: Int = 0,
    var name: String = "",
    var waitTime: String = "",
    var stpPtWaitTime:Int = 0,
    var isStopPt: Boolean = false,
    var distance: Double = 0.0,
    var distanceWithLabel: String = "",
    var currentDistanceWithLabel: String = "",
    var isWayPtStop: Boolean = false,
    var leaveTime: String = "",
    var highResIndex: Int = 0,
    var timezone: Int = 0,
    var isDuration: Boolean,
    var minutesBetweenArriveAndStop: Int,
    var timeZone: String,
    val isValid: Boolean,
    val isFloating: Boolean
) {
    /**
     * Removes only a single trailing comma, so "Main St," becomes "Main St"; a name without one,
     * or an empty name, comes back unchanged.
     */
    val address: String
        get() = if (name.endsWith(",")) name.substring(0, name.length - 1) else name
}
