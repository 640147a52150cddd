/*
 * Keeps a cached time zone for the user's location under the "time_zone_object_pref" key and
 * refreshes it only when needed. execute reads the cached TimeZoneResponse on coroutineDispatcher.
 * If there is none, or the user is now more than RADIUS from the coordinates stored with it, it
 * calls getTimeZoneFromStationOrFindCityAPI. That method prefers the time zone of the nearest
 * route station within RADIUS and calls userRepository.findCity only when no station qualifies.
 * Either way it saves the current coordinates with the zone, and those become the reference point
 * for the next distance check.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.timezone.TimeZoneRequest
import com.solvefen.android.domain.model.timezone.TimeZoneResponse
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.milesToMeters
import com.solvefen.android.domain.util.sphericalDistance
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FindUserTimeZoneUseCase(
    private val iConfigDataService: IConfigDataService,
    private val userRepository: UserRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UseCase<TimeZoneRequest, Unit>() {

    /**
     * Returns the nearest station no farther than RADIUS, or null when none qualifies or the list
     * is empty. For example, stations 2 and 5 miles away give the 2-mile one, and a lone station 8
     * miles away gives null. Because the comparison is strict, the first of two equally near
     * stations is kept.
     */
    private fun findStationInSevenMileRadius(
        location: LatLng,
        routeStations: List<Station>
    ): Station? {
        if (routeStations.isEmpty()) return null

        var closestStation: Station? = null
        var minimumDistance = Double.MAX_VALUE

        for (station in routeStations) {
            val distanceToStation = sphericalDistance(station.location, location)

            if (distanceToStation <= RADIUS &&
                (closestStation == null || (minimumDistance > distanceToStation))
            ) {
                closestStation = station
                minimumDistance = distanceToStation
            }
        }

        return closestStation
    }

    private suspend fun getTimeZoneFromStationOrFindCityAPI(param: TimeZoneRequest) {
        val station = findStationInSevenMileRadius(param.currentLocation, param.stations)
        if (station != null) {
            iConfigDataService.save(
                "time_zone_object_pref",
                TimeZoneResponse(
                    lat = param.currentLocation.latitude,
                    lng = param.currentLocation.longitude,
                    timeZoneId = station.tz
                )
            )
        } else {
            // Reached only when no station lies within RADIUS; param.sim is sent along with the
            // coordinates.
            val cityResponse = userRepository.findCity(
                FindCityRequest(
                    param.currentLocation.latitude,
                    param.currentLocation.longitude,
                    param.sim
                )
            )

            if(cityResponse != null) {
                iConfigDataService.save(
                    "time_zone_object_pref",
                    TimeZoneResponse(
                        lat = param.currentLocation.latitude,
                        lng = param.currentLocation.longitude,
                        timeZoneId = cityResponse.tz
                    )
                )
            } else {
                // Nothing is saved here, so any earlier cached value stays and the next execute
                // call tries again.
                logs.debug(TAG, "find city api fails ")
            }
        }
    }

    override suspend fun execute(param: TimeZoneRequest) {
        withContext(coroutineDispatcher) {
            val pref = iConfigDataService.getObject(
                key = "time_zone_object_pref",
                type = TimeZoneResponse::class.java
            )
            if (pref != null) {
                val oldLocation = LatLng(pref.lat, pref.lng)
                val diff = sphericalDistance(param.currentLocation, oldLocation)
                // Within RADIUS of the saved point nothing is fetched, so small moves keep the
                // cached zone.
                if (diff > RADIUS) { // 6 miles away from old location
                    getTimeZoneFromStationOrFindCityAPI(param)
                }
            } else {
                getTimeZoneFromStationOrFindCityAPI(param)
            }
        }
    }

    companion object {
        private const val TAG = "FindUserTimeZoneUseCase"
        /**
         * Used both by the station search and by the movement check in execute: six miles passed
         * through milesToMeters.
         */
        val RADIUS = milesToMeters(6)
    }
}
