/*
 * Holds a distance's text and numeric value from JSON and converts them to the domain Distance,
 * using an empty string and 0 where either is null.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.Distance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceDto(
        @Json(name = "text") var text: String? = null,
        @Json(name = "value") var value: Int? = null
    ) : BaseDto<Distance> {
    override fun toDomainModel(): Distance {
        return Distance(text?.orEmpty() ?: "", value ?: 0)
    }
}
