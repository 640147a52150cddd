/*
 * Turns a route's stations into published route and summary state: stations go through
 * getStationsWithHighResolutionIndex, are cached in allRouteStation by route id, filtered for free
 * users and emitted to routeStations. If a current route exists, the high resolution use case then
 * builds a summary from that list and the view model's slider, distance and time-zone state.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryViewRequest
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.station.FreeStationRequest
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value

/**
 * Calculate Drive7 Route Data
 */
internal suspend fun MapViewModel.getDrive7Routes(stations: List<Station>, route: RouteData) {
    val currentRouteStations = getStationsWithHighResolutionIndex(stations)
    allRouteStation[route.id] = currentRouteStations

    // Free users only get the stations picked by the free station use case
    val freeStations = if (userPreferences.value?.paidUser == false) {
        val drive7Setting = getDrive7SettingUseCase.execute(Unit)
        val localRoute = currentRoute.value
        // A freeMileInterval of 0 falls back to 75.0, and a missing current route gives an empty
        // polyline and an initial distance of 0.0.
        freeStationUseCase.execute(
            FreeStationRequest(
                currentRouteStations,
                localRoute?.polyLinePoints ?: listOf(),
                if (drive7Setting.freeMileInterval == 0) 75.0 else drive7Setting.freeMileInterval.toDouble(),
                drive7Setting.mileLimit.toDouble(),
                localRoute?.initialPolylinePointsDistance ?: 0.0
            )
        )

    } else {
        // Reached for paid users and also when userPreferences or paidUser is null, so the full
        // list is kept.
        currentRouteStations
    }
    routeStations.asMutable().emit(freeStations)

    currentRoute.value?.let {
        // The request reads routeStations.value after the emit above and passes daySliderValue
        // twice, with the route's own totalDist and totalDur next to the view model's.
        val summaryViewResponse = highResolutionUseCase.execute(
            SummaryViewRequest(
                currentRoute.value?.polyLinePoints ?: listOf(),
                routeStations.value,
                it,
                listOf(),
                stopWayPoints.value,
                totalDist,
                totalDur,
                updateRouteWithAPI,
                cumulative.value,
                delayExtraTime,
                daySliderValue,
                daySliderValue,
                timeTweakerValue,
                is10MinSlider.value,
                endLocationIndividualMinutes,
                endLocationIndividualMiles,
                highResTotalPathMinutes,
                index,
                setting.value,
                it.totalDist,
                it.totalDur,
                currentTimeZoneId,
                Pair(listOf(), listOf()),
                calculateStartDateTime(),
                endTimeZoneDiff - startTimeZoneDiff
            )
        )
        setSummaryViewPair(summaryViewResponse.summaryViewPair)
        this.summaryViewResponse.asMutable().emit(summaryViewResponse)
        this.stopWayPoints.asMutable().emit(summaryViewResponse.stopWaypoints)
        highResTotalPathMinutes = summaryViewResponse.highResTotalPathMinutes
        endLocationIndividualMiles = summaryViewResponse.endLocationIndividualMiles
        endLocationIndividualMinutes = summaryViewResponse.endLocationIndividualMinutes
        // A zero value leaves totalPathMinusFromHighResolution as it was, while
        // highResTotalPathMinutes itself is still set to zero above.
        if (summaryViewResponse.highResTotalPathMinutes != 0) {
            totalPathMinusFromHighResolution = summaryViewResponse.highResTotalPathMinutes
        }
        // Called after the response fields are stored, and skipped entirely when there is no
        // current route.
        updatedRouteTotalDistDur()
    }
}
