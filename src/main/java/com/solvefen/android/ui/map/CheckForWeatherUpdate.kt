/*
 * Periodically refreshes weather for the route's stations while the given scope stays active. Each
 * pass asks a use case whether an update is due. If one is due, it builds an UpdateWeatherRequest
 * from route, direction, settings and preference state and sends it. On success it replaces
 * routeStations and triggers ETA, ICAO-detail and temperature-tab refreshes. updateWeatherStatus
 * turns IN_PROGRESS only when a request is sent and gets a COMPLETE variant at the end of every
 * pass, before a five-minute wait.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.StepCoordinatesItem
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getSucceeded
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.ui.constance.UpdateWeatherStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import org.joda.time.DateTime

/**
 * The loop only ends through cancellation, so callers must run this in its own coroutine rather
 * than await it.
 */
suspend fun MapViewModel.checkForWeatherUpdate(
    scope: CoroutineScope,
    stationList: List<Station>
) {

    while (scope.isActive) {

        // An empty list is only logged here; the pass continues and ends by reporting COMPLETE.
        if (stationList.isEmpty())
            logs.error("checkForWeatherUpdate :: stations is empty", "RouteType =" + currentDirectionData.value?.directionRequest.toString())


        // The use case is evaluated first, so it runs on every pass even when there are no
        // stations.
        if (isWeatherUpdateRequired.execute(Unit) && stationList.isNotEmpty()) {
            var routeId = currentRoute.value?.id
            // Area routes are identified by the direction request instead of the route
            if (currentDirectionData.value?.directionRequest?.routeType == RouteType.AREA)
                routeId = currentDirectionData.value?.directionRequest?.id
            // Stations with icao values A and B produce "A B".
            val stationString = stationList.joinToString(" ") { it.icao }
            // A missing route id skips the request and reports plain COMPLETE rather than a
            // failure.
            if (routeId != null && stationList.isNotEmpty() && stationString.isNotEmpty()) {
                updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.IN_PROGRESS)
                // Extract icaos
                val countries = mutableSetOf<String>()
                val icaos = ArrayList<Any>().apply {
                    startPlace.value?.let { startPlace ->
                        startPlace.icaos?.let { add(it) }
                    }
                    stopWayPoints.getValue().forEach { customWaypoint ->
                        add(customWaypoint.getIcaos(isCity = true))
                    }
                    endPlace.value?.let { endPlace ->
                        endPlace.icaos?.let { add(it) }
                    }
                }

                routeStations.value.forEach { station ->
                    countries.add(station.country)
                }
                val uniqueId = (userPreferences.value?.sim) ?: ""
                // The route's totalDistance is truncated, so 12.7 becomes "12". Without a route,
                // totalDist is converted from meters to miles instead.
                val distance = currentRoute.value?.totalDistance?.toInt()?.toString()
                    ?: metersToMiles(totalDist).toString()
                val duration = currentRoute.value?.totalDuration?.toInt()?.toString()
                    ?: totalDur.toString()
                val route = currentRoute.value?.filteredModelList?.map { model ->
                    StepCoordinatesItem(model.longitude, model.latitude)
                } ?: emptyList()
                val request = UpdateWeatherRequest(
                    ska = uniqueId,
                    countries = countries.joinToString(","),
                    icaos = stationString,
                    version = "9.14.0",
                    id = routeId,
                    vehicle = setting.value.vehicleType.value.lowercase(),
                    total_distance = distance,
                    total_duration = duration,
                    route = route
                )
                updateWeatherUseCase.execute(request).also { result ->
                    if (result.getSucceeded()) {
                        val response = result.getData()?.stations ?: emptyList()
                        // Emitting an empty list before the response makes the update visible to
                        // collectors that skip values equal to the previous one.
                        routeStations.asMutable().emit(emptyList())
                        routeStations.asMutable().emit(response)
                        // These run after the new stations are emitted.
                        calculateStationEta()
                        getIcaoDetails()
                        // The call time is saved only after a successful response.
                        saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
                        refreshTempTab.asMutable().emit(Unit)
                        updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.COMPLETE)
                    } else {
                        // On failure, routeStations and the saved call time stay unchanged.
                        updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.COMPLETE_WITH_FAILURE)
                    }
                }
            } else {
                updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.COMPLETE)
            }
        } else {
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.COMPLETE)
        }
        // Five minutes between checks
        delay(300000L)
    }
}
