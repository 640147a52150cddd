/*
 * Builds the route summary panel on the IO dispatcher. populateSummaryViewListHighResData places
 * the stops on the high-resolution path, and this code then walks the resulting views in order,
 * writing each view's formatted times and distances into it. A running count of minutes since
 * departure carries each wait into the next arrival. After the loop, the leg to the end is derived
 * from the last stop's path time and distance.
 */
package com.solvefen.android.domain.usecase.summary

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.SummaryViewRequest
import com.solvefen.android.domain.model.direction.SummaryViewResponse
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.model.setting.SettingTimeFormat
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.addMinutesToTimeForLong
import com.solvefen.android.domain.util.distanceWithLabel
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.domain.util.populateSummaryViewListHighResData
import com.solvefen.android.domain.util.replaceAddressWithShortName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The summary panel of a route: for each stop its arrival (and, for a stop with a wait, leave)
 * time and its distance, then the end. Cumulative mode counts from the start; otherwise each leg
 * shows its own driving time and distance. Driving times follow the route's average speed on the
 * high-resolution path, scaled by the speed factor.
 */
class SummeryViewListWithHighResolutionUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UseCase<SummaryViewRequest, SummaryViewResponse>() {

    override suspend fun execute(param: SummaryViewRequest): SummaryViewResponse = withContext(ioDispatcher) {
        val isMile = param.setting.distanceUnit == SettingDistanceUnit.MILES
        val totalMiles = metersToMiles(param.routeInitialTotalDistance)
        val totalMinutes = param.routeInitialTotalDuration / 60.0
        // miles per minute over the whole route
        val speed = if (totalMinutes > 0) totalMiles / totalMinutes else 1.0
        // A zero duration makes the speed fall back to 1 mile per minute, which avoids a division
        // by zero. pair.first holds the views filled in below, and pair.second becomes
        // stopWaypoints.
        val pair = populateSummaryViewListHighResData(
            speed, param.path, param.wayPoints, param.stations, isMile, logs,
            param.currentTimezoneId, param.summaryViewPair
        )
        val format = if (param.setting.timeFormat == SettingTimeFormat.HOURS24) "HH:mm  EEE" else "h:mm a  EEE"
        val departureMillis = param.startDateTime.millis + param.delayExtraTime * 1000L
        // a fixed stop's leave (an instant) counts from the unshifted departure, as the header's waits do
        val departureInstant = (Global.getFlightStartTime(param.daySlider, param.daySlider10min, param.is10min) - Global.tzDst + param.delayExtraTime) * 1000L
        // Scales path minutes by the speed factor and truncates: 90 minutes with a factor of 1.2
        // gives 75.
        fun drive(minutes: Number) = (minutes.toDouble() / param.tweakerValue).toInt()

        var elapsed = 0 // minutes from departure to leaving the previous point
        var previousPathTime = 0
        var previousMiles = 0.0
        pair.first.forEach { view ->
            val legMinutes = drive(view.pathTime - previousPathTime)
            // Path times are cumulative, so a leg is their difference: leaving at minute 100 with
            // path times 190 then 250, at factor 1, arrives at minute 160.
            val arrive = elapsed + legMinutes
            // Only a fixed-time stop with a set time yields a leave, in whole minutes after
            // departureInstant; any other stop gets null and adds its wait instead.
            val fixedLeave = view.stopDateTime?.takeIf { !view.isDuration }
                ?.let { ((it.millis - departureInstant) / 60000).toInt() }
            // A fixed leave earlier than the arrival is clamped to it, so arriving at 160 for a
            // stop set to 150 gives zero wait and a blank leave time.
            val leave = fixedLeave?.coerceAtLeast(arrive) ?: (arrive + view.stpPtWaitTime)
            view.totalMinutesBetweenArriveAndLeave = leave - arrive
            view.leaveTime = if (leave > arrive) addMinutesToTimeForLong(departureMillis, format, leave) else ""
            view.waitTime = if (param.cumulative) addMinutesToTimeForLong(departureMillis, format, arrive)
            else DateTimeUtil.convertToHHMM(legMinutes)
            view.distanceWithLabel = view.distanceOriginal.distanceWithLabel(isMile)
            // distanceOriginal is cumulative, so the leg distance is its difference from the
            // previous stop's value.
            view.currentDistanceWithLabel = (view.distanceOriginal - previousMiles).distanceWithLabel(isMile)
            // The next leg starts at this stop's leave, so every wait delays all later arrivals.
            elapsed = leave
            previousPathTime = view.pathTime
            previousMiles = view.distanceOriginal
        }

        // With a nonzero duration this recovers the total minutes, truncated: 120 miles over 150
        // minutes gives a speed of 0.8 and then 150.
        val pathMinutes = (totalMiles / speed).toInt()
        val endLegMinutes = drive(pathMinutes - previousPathTime)
        val endLegMiles = totalMiles - previousMiles
        // In cumulative mode the end time is a clock time moved by endTimeZoneShift seconds;
        // otherwise it is the last leg's own driving time.
        SummaryViewResponse(
            summaryViewList = pair.first,
            summaryViewLiteList = pair.first.map { it.mapToLiteList() },
            summaryViewPair = pair,
            stopWaypoints = pair.second,
            startAddress = param.currentRoute.directionRequest?.startAddress.orEmpty().replaceAddressWithShortName(),
            startTime = addMinutesToTimeForLong(departureMillis, format, 0),
            startDistance = 0.distanceWithLabel(isMile),
            endAddress = param.currentRoute.directionRequest?.endAddress.orEmpty().replaceAddressWithShortName(),
            endTime = if (param.cumulative) addMinutesToTimeForLong(departureMillis + param.endTimeZoneShift * 1000L, format, elapsed + endLegMinutes)
            else DateTimeUtil.convertToHHMM(endLegMinutes),
            endDistance = (if (param.cumulative) totalMiles else endLegMiles).distanceWithLabel(isMile),
            endLocationIndividualMinutes = endLegMinutes.toDouble(),
            endLocationIndividualMiles = endLegMiles,
            highResTotalPathMinutes = pathMinutes,
            index = param.index
        )
    }
}
