/*
 * Wraps the list of history routes parsed from JSON and offers helpers that turn coordinates and
 * waypoints into City values.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.domain.model.place.City
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GPXFile(
    @param:Json(name = "historyRoutes") val historyRoutes: List<HistoryRouteDto>
) {
    /**
     * Latitude and longitude are stored as strings through toString, and timeZoneAbbreviation
     * fills both tz and tzid; icao becomes the city id and otherName becomes the state.
     */
    fun mapTOCity(coordinates: Coordinates): City {
        return City(
            country = coordinates.country,
            state = coordinates.otherName,
            id = coordinates.icao,
            name = coordinates.name,
            lat = coordinates.latitude.toString(),
            lng = coordinates.longitude.toString(),
            tz = coordinates.timeZoneAbbreviation,
            tzid = coordinates.timeZoneAbbreviation
        )
    }

    fun mapToWaypoints(wayPoints: List<Waypoints>): List<City> {
        return wayPoints.map {
            it.mapToCity()
        }
    }
}
