/*
 * Holds arrive and leave time strings, each defaulting to a dashed placeholder.
 */
package com.solvefen.android.ui.map.model

data class VerticalSliderResponse(
    val verticalArriveTime: String = "--:--",
    val verticalLeaveTime: String = "--:--",
)
