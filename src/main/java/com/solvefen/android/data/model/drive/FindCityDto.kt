/*
 * Holds one city record read from JSON, with every field nullable, and converts it to a FindCity
 * in which each missing value becomes an empty string, zero or, for icao, "0".
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.FindCity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindCityDto(
    @param:Json(name = "city") val city: String?,
    @param:Json(name = "distance") val distance: Int?,
    @param:Json(name = "icao") val icao: String?,
    @param:Json(name = "tz") val tz: String?,
    @param:Json(name = "tzdst") val tzdst: Int?,
    @param:Json(name = "tzid") val tzid: String?,
    @param:Json(name = "c") val c: String?
) : BaseDto<FindCity> {
    /**
     * The city text is split on commas: "Austin, TX" gives name "Austin" and state "TX", and with
     * no comma the state is empty.
     */
    override fun toDomainModel() = FindCity(
        name = city?.split(",")?.getOrNull(0)?.trim() ?: "",
        state = city?.split(",")?.getOrNull(1)?.trim() ?: "",
        distance = distance ?: 0,
        icao = icao ?: "0",
        tz = tz ?: "",
        tzDst = tzdst ?: 0,
        tzId = tzid ?: "",
        country = c ?: ""
    )
}
