/*
 * Holds one drive-history route as Moshi reads and writes it. Each property is non-null and mapped
 * to a JSON key of the same name, and nested coordinates and waypoints come from their own types.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi uses the generated HistoryRouteDtoJsonAdapter for this
 * class, not reflection.
 */
@JsonClass(generateAdapter = true)
data class HistoryRouteDto(
    @Json(name = "address") val address: String,
    @Json(name = "endCoordinates") val endCoordinates: Coordinates,
    @Json(name = "wp") val wp: Waypoints,
    @Json(name = "waypoints") val waypoints: List<Waypoints>,
    @Json(name = "isLoadedFromGPX") val isLoadedFromGPX: String,
    @Json(name = "isNew") val isNew: String,
    @Json(name = "searchID") val searchID: String,
    @Json(name = "selectedIndex") val selectedIndex: String,
    @Json(name = "startCoordinates") val startCoordinates: Coordinates,
    @Json(name = "type") val type: String
)
