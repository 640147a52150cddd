/*
 * Immutable data holder for a route between start and end ICAO codes, with status fields and trip
 * points.
 */
package com.solvefen.android.domain.model.drive

/**
 * The snake_case fields default to null and may be omitted; the camelCase fields have no defaults.
 */
data class ResInfo(
    val cycle: Long,
    val endCity: String,
    val endIcao: String,
    val gt: Int,
    val msg: String,
    val startCity: String,
    val startIcao: String,
    val statCode: Int,
    val trip: List<Trip>,

    val start_city: String? = null,
    val start_icao: String? = null,
    val start_tz: String? = null,
    val start_tzdst: Int? = null,
    val start_tzid: String? = null,
    val end_city: String? = null,
    val end_icao: String? = null,
    val end_tz: String? = null,
    val end_tzdst: Int? = null,
    val end_tzid: String? = null
)
