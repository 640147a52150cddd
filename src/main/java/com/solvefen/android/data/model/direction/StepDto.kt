/*
 * Holds a step's distance and polyline and maps each non-null one into a StepsItem.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.StepsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDto(
        @Json(name = "distance")
        var distance: DistanceDto? = DistanceDto(),

        @Json(name = "polyline")
        var polyline: PolylineDto? = PolylineDto(),

        ): BaseDto<StepsItem> {
    /**
     * Null fields stay null here, while absent JSON keys already received the default empty
     * DistanceDto or PolylineDto.
     */
    override fun toDomainModel() = StepsItem(
            distance = distance?.toDomainModel(),
            polyline = polyline?.toDomainModel(),
    )
}
