/*
 * Models one stop or point along a directions route, combining a map position, Google Directions
 * steps, wait and distance values, and a Joda stop time. The full object keeps the navigation
 * details, and mapToLiteList copies a display-oriented subset into SummaryViewLite.
 */
package com.solvefen.android.domain.model.direction

import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.DirectionsStep
import org.joda.time.DateTime

/**
 * Only pathTime, isValid and isFloating lack defaults, so every construction must supply them. The
 * other fields are mutable vars that default to zero, empty, null or LatLng(0.0, 0.0).
 */
data class SummaryView(
    var index: Int = 0,
    var name:String = "",
    var latLng: LatLng = LatLng(0.0, 0.0),
    var waitTime:String = "",
    var pathTime:Int,
    var waitTimeOriginal:String = "",
    var stpPtWaitTime: Int = 0,
    var isStopPt:Boolean = false,
    var distance: Double = 0.0,
    var distanceOriginal:Double = 0.0,
    var distanceWithLabel:String = "",
    var currentDistanceWithLabel:String = "",
    var legNo: Int = 0,
    var closestStep: DirectionsStep? = null,
    var stepsArray: List<DirectionsStep> = emptyList(),
    var isWayPtStop: Boolean = false,
    var leaveTime:String = "",
    var lowResModel: StepDecodedModel? = null,
    var highResIndex:Int = 0,
    var highResModel: LatLng? = null,
    var closestStation: Station? = null,
    var timezone: Int = 0,
    var tz:String = "",
    var stopDateTime: DateTime? = null,
    var isDuration:Boolean = false,
    var totalMinutesBetweenArriveAndLeave: Int = 0,
    val isValid: Boolean,
    val isFloating: Boolean) {

    /**
     * Leaves out latLng, pathTime, the step and model fields, closestStation and stopDateTime, and
     * passes a literal 0 as the twelfth argument.
     */
    fun mapToLiteList() : SummaryViewLite {
        // Arguments are positional, so reordering SummaryViewLite's parameters could silently swap
        // same-typed values such as the strings.
        return SummaryViewLite(
            index,
            name,
            waitTime,
            stpPtWaitTime,
            isStopPt,
            distance,
            distanceWithLabel,
            currentDistanceWithLabel,
            isWayPtStop,
            leaveTime,
            highResIndex,
            0,
            isDuration,
            totalMinutesBetweenArriveAndLeave,
            tz,
            isValid,
            isFloating)
    }
}
