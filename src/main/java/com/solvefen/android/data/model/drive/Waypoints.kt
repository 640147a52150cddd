/*
 * Describes one route waypoint as read from JSON and turns it into a domain City. Moshi fills the
 * properties from JSON keys, and mapToCity copies a subset of them into City.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.DateTimeUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Every property is non-null and has no default, so a
 * JSON object with one of these keys missing or null fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Waypoints(
    @Json(name = "cityName")
    val cityName: String,
    @Json(name = "coordinateLoadingType")
    val coordinateLoadingType: Int,
    @Json(name = "coordinateType")
    val coordinateType: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "displayName")
    val displayName: String,
    @Json(name = "icao")
    val icao: Int,
    @Json(name = "index")
    val index: Int,
    @Json(name = "isLoadedFromGPX")
    val isLoadedFromGPX: Boolean,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "otherName")
    val otherName: String,
    @Json(name = "shouldWaypointBeCountedInRoute")
    val shouldWaypointBeCountedInRoute: Boolean,
    @Json(name = "time")
    val time: Int,
    @Json(name = "timeZoneAbbreviation")
    val timeZoneAbbreviation: String
){
    /**
     * Builds a City from country, icao, coordinates, displayName, time (passed through
     * DateTimeUtil.minToHm) and timeZoneAbbreviation, which fills two slots. All other slots get
     * fixed values.
     */
    fun mapToCity():City {
        // The arguments are positional, so reordering City's parameters silently shifts these
        // values.
        return City(
            0,
            country,
            icao,
            latitude,
            longitude,
            displayName,
            0,
            "",
            DateTimeUtil.minToHm(time),
            timeZoneAbbreviation,
            timeZoneAbbreviation,
            false,
            false,
            0L,
            null,
            null,
            true,
            false)
    }
}
