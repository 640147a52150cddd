package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.populateSummaryViewListHighResData

/**
 * The request's stops in route order with their wait times worked out: a duration stop keeps its
 * wait; a fixed-time stop waits from its arrival (departure from the slider plus the driving time
 * to it, scaled by the speed factor, plus the earlier waits) to its set time. [markInvalid] marks a
 * fixed-time stop invalid when its set time comes before the arrival.
 */
internal suspend fun UpdateWayPointRequest.stopsWithWaitTimes(
    logs: Logs,
    currentTimeZoneId: String,
    markInvalid: Boolean
): List<CustomWaypoint> {
    val stops = wayPoints.filterNotNull()
    val totalMinutes = routeInitialTotalDuration / 60.0
    // miles per minute over the whole route
    val speed = if (totalMinutes > 0) metersToMiles(routeInitialTotalDistance) / totalMinutes else 1.0
    val timed = populateSummaryViewListHighResData(
        speed,
        path.filterNotNull(),
        stops,
        stations.filterNotNull(),
        setting.distanceUnit == SettingDistanceUnit.MILES,
        logs,
        currentTimeZoneId,
        summaryViewPair
    ).second
    val departure = Global.getFlightStartTime(daySlider, daySlider10min, is10min) - Global.tzDst + delayExtraTime
    var waited = 0L
    return timed.map { stop ->
        val arrival = departure + (stop.pathTime * 60 / tweakerValue).toLong() + waited
        val leave = stop.stopDateTime
        if (!stop.isDuration && leave != null) {
            val wait = leave / 1000 - arrival
            if (markInvalid) stop.isValid = wait >= 0
            stop.waitTime = maxOf(wait, 0L).toDouble()
            stop.time = DateTimeUtil.convertToHHMM((stop.waitTime / 60).toInt())
        }
        waited += stop.waitTime.toLong()
        stop
    }
}
