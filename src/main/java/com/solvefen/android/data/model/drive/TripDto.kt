package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Trip
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDto(
    @Json(name = "enIdx") val enIdx: Int?,
    @Json(name = "eta") val eta: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lng") val lng: Double?,
    @Json(name = "miles") val miles: Int?,
    @Json(name = "perct") val perct: Double?,
    @Json(name = "perp") val perp: Double?
): BaseDto<Trip> {
    /**
     * Zero defaults mean a Trip cannot tell a missing value from a real zero; for example, lat =
     * null becomes 0.0.
     */
    override fun toDomainModel(): Trip =
        Trip(
            enIdx = enIdx ?: 0,
            eta = eta ?: 0,
            id = id ?: 0,
            lat = lat ?: 0.0,
            lng = lng ?: 0.0,
            miles = miles ?: 0,
            perct = perct ?: 0.0,
            perp = perp ?: 0.0
        )
}
