package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.ResInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResInfoDto(
    @Json(name = "cycle")
    val cycle: Long?,
    @Json(name = "endCity")
    val endCity: String?,
    @Json(name = "endIcao")
    val endIcao: String?,
    @Json(name = "gt")
    val gt: Int?,
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "startCity")
    val startCity: String?,
    @Json(name = "startIcao")
    val startIcao: String?,
    @Json(name = "statCode")
    val statCode: Int?,
    @Json(name = "trip")
    val trip: List<TripDto>?,
    @Json(name = "start_city")
    val start_city: String?,
    @Json(name = "start_icao")
    val start_icao: String?,
    @Json(name = "start_tz")
    val start_tz: String?,
    @Json(name = "start_tzdst")
    val start_tzdst: Int?,
    @Json(name = "start_tzid")
    val start_tzid: String?,
    @Json(name = "end_city")
    val end_city: String?,
    @Json(name = "end_icao")
    val end_icao: String?,
    @Json(name = "end_tz")
    val end_tz: String?,
    @Json(name = "end_tzdst")
    val end_tzdst: Int?,
    @Json(name = "end_tzid")
    val end_tzid: String?
) : BaseDto<ResInfo> {
    /**
     * Nulls become 0 for numbers, "" for strings and an empty list for trip, so {"gt":null} gives
     * gt = 0. The start_tzdst and end_tzdst values are passed through unchanged, so they can still
     * be null.
     */
    override fun toDomainModel(): ResInfo {
        return ResInfo(
            cycle = cycle ?: 0,
            endCity = endCity ?: "",
            endIcao = endIcao ?: "",
            gt = gt ?: 0,
            msg = msg ?: "",
            startCity = startCity ?: "",
            startIcao = startIcao ?: "",
            statCode = statCode ?: 0,
            trip = trip?.map { it.toDomainModel() } ?: listOf(),
            start_city = start_city ?: "",
            start_icao = start_icao ?: "",
            start_tz = start_tz ?: "",
            start_tzdst = start_tzdst,
            start_tzid = start_tzid ?: "",
            end_city = end_city ?: "",
            end_icao = end_icao ?: "",
            end_tz = end_tz ?: "",
            end_tzdst = end_tzdst,
            end_tzid = end_tzid ?: ""
        )
    }
}
