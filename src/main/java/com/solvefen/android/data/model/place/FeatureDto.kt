package com.solvefen.android.data.model.place

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.place.Feature
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureDto(
    @Json(name = "geometry")
    val geometry: GeometryDto,
    @Json(name = "properties")
    val properties: PropertiesDto,
    @Json(name = "type")
    val type: String?
): BaseDto<Feature> {

    override fun toDomainModel(): Feature {

        // A null type becomes an empty string, while geometry and properties can never be null at
        // this point.
        return Feature(
            geometry = geometry.toDomainModel(),
            properties = properties.toDomainModel(),
            type = type.orEmpty()
        )
    }
}
