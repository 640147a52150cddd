/*
 * Holds a parsed geometry whose coordinates and type are both required. It maps to the domain
 * Geometry by passing both values through unchanged.
 */
package com.solvefen.android.data.model.place

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.place.Geometry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeometryDto(
    @Json(name = "coordinates")
    val coordinates: List<Double>,
    @Json(name = "type")
    val type: String
): BaseDto<Geometry> {

    override fun toDomainModel(): Geometry {

        return Geometry(
            coordinates = coordinates,
            type = type
        )
    }
}
