/*
 * Holds the encoded points string of a route polyline and maps it to the domain Polyline, turning
 * a missing or null value into an empty string.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.Polyline
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineDto(
    @Json(name = "points")
    var points: String? = null
) : BaseDto<Polyline>{
    override fun toDomainModel(): Polyline {
        return Polyline(
            points = points.orEmpty()
        )
    }
}
