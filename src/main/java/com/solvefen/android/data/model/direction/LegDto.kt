/*
 * Represents one leg of a route as read from JSON and maps it to the domain LegsItem. Every
 * property is nullable but defaults to an empty object, string or list when its key is absent from
 * the JSON.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.Distance
import com.solvefen.android.domain.model.direction.Duration
import com.solvefen.android.domain.model.direction.LegsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegDto(
    @Json(name = "distance")
    var distance: DistanceDto? = DistanceDto(),
    @Json(name = "duration")
    var duration: DurationDto? = DurationDto(),
    @Json(name = "end_address")
    var endAddress: String? = "",
    @Json(name = "start_address")
    var startAddress: String? = "",
    @Json(name = "steps")
    var steps: List<StepDto>? = listOf(),
    @Json(name = "traffic_speed_entry")
    var trafficSpeedEntry: List<Any>? = listOf(),
    @Json(name = "via_waypoint")
    var viaWaypoint: List<Any>? = listOf()
) : BaseDto<LegsItem>{
    override fun toDomainModel(): LegsItem {
        val domainDistance: Distance? = distance?.toDomainModel()
        val domainDuration: Duration? = duration?.toDomainModel()
        return LegsItem(
            distance = domainDistance,
            duration = domainDuration,
            endAddress = endAddress.orEmpty(),
            steps = steps?.map { step ->
                step.toDomainModel()
            } ?: listOf()
        )
    }
}
