/*
 * Holds routes and a status read from JSON and converts them to the domain Direction model.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.Direction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectionDto(
        @Json(name = "routes") var routes: List<RouteDto>? = listOf(),
        @Json(name = "status") var status: String? = ""
    ) : BaseDto<Direction> {
    /**
     * A null routes list or status, as from an explicit JSON null, becomes an empty list or an
     * empty string.
     */
    override fun toDomainModel(): Direction =
        Direction(
            routes = routes?.map { it.toDomainModel() }.orEmpty(),
            status = status.orEmpty()
        )
}
