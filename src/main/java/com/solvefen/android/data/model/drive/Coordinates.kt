/*
 * Holds one waypoint of a drive as read from JSON by Moshi, with its place names, latitude and
 * longitude, type codes and route flags.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and every property is non-null with no default, so
 * JSON that lacks any key or holds null for one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Coordinates(
    @Json(name = "cityName") val cityName: String,
    @Json(name = "coordinateLoadingType") val coordinateLoadingType: Int,
    @Json(name = "coordinateType") val coordinateType: String,
    @Json(name = "country") val country: String,
    @Json(name = "icao") val icao: Int,
    @Json(name = "index") val index: Int,
    @Json(name = "isLoadedFromGPX") val isLoadedFromGPX: Boolean,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "name") val name: String,
    @Json(name = "otherName") val otherName: String,
    @Json(name = "shouldWaypointBeCountedInRoute") val shouldWaypointBeCountedInRoute: Boolean,
    @Json(name = "timeZoneAbbreviation") val timeZoneAbbreviation: String
)
