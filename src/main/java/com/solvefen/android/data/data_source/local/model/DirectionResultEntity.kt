/*
 * Stores a directions result as lists of waypoint and route entities and converts it both ways
 * with the Maps client's DirectionsResult. mapFrom copies each source array into a list and maps
 * every element through its entity type's mapFrom, while map maps each entity back and packs the
 * results into arrays.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.DirectionsResult

data class DirectionResultEntity(
    val geocodedWaypoints: List<GeocodedWaypointEntity>,
    val routes: List<DirectionsRouteEntity>
): Mappable<DirectionsResult> {
    companion object : MappableFrom<DirectionsResult, DirectionResultEntity> {
        override fun mapFrom(input: DirectionsResult): DirectionResultEntity {
            return DirectionResultEntity(
                input.geocodedWaypoints.toList().map { GeocodedWaypointEntity.mapFrom(it) },
                input.routes.toList().map { DirectionsRouteEntity.mapFrom(it) }
            )
        }
    }

    override fun map(): DirectionsResult {
        return DirectionsResult().apply {
            // Element order is kept both ways, so route i of the entity becomes route i of the
            // rebuilt result.
            geocodedWaypoints = this@DirectionResultEntity.geocodedWaypoints.map { it.map() }.toTypedArray()
            routes = this@DirectionResultEntity.routes.map { it.map() }.toTypedArray()
        }
    }
}
