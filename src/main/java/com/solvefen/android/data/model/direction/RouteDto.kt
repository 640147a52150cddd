/*
 * Holds one route's legs as read from JSON and maps them to a RoutesItem.
 */
package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.RoutesItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteDto(
        @Json(name = "legs")
        var legs: List<LegDto>? = listOf()

): BaseDto<RoutesItem> {
    /**
     * A null legs list becomes an empty list, so RoutesItem never receives null legs.
     */
    override fun toDomainModel() = RoutesItem(legs = legs?.map {
        it.toDomainModel()
    } ?: listOf())
}
