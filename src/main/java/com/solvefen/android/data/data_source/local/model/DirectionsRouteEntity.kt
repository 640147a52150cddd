/*
 * Converts a whole directions route between the Google Maps client model and a Kotlin entity. The
 * overview polyline is kept as its encoded string, and each leg becomes a DirectionsLegEntity.
 * map() rebuilds the arrays and an EncodedPolyline from the stored lists and string, and mapFrom()
 * does the reverse.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.EncodedPolyline

data class DirectionsRouteEntity(
    val summary: String,
    val waypointOrder: List<Int>,
    val encodedPolyLine: String,
    val bounds: BoundsEntity,
    val legs: List<DirectionsLegEntity>
) : Mappable<DirectionsRoute> {
    override fun map(): DirectionsRoute {
        return DirectionsRoute().apply {
            this.summary = this@DirectionsRouteEntity.summary
            // Waypoint indices keep their order both ways, so an entity holding [2, 0, 1] yields
            // the array [2, 0, 1].
            this.waypointOrder = this@DirectionsRouteEntity.waypointOrder.toIntArray()
            // Only the encoded path string is stored, so the polyline object is rebuilt from it
            // here.
            this.overviewPolyline = EncodedPolyline(encodedPolyLine)
            this.bounds = this@DirectionsRouteEntity.bounds.map()
            this.legs = this@DirectionsRouteEntity.legs.map {
                it.map()
            }.toTypedArray()

        }
    }

    companion object : MappableFrom<DirectionsRoute, DirectionsRouteEntity> {
        override fun mapFrom(input: DirectionsRoute): DirectionsRouteEntity {
            // Reads overviewPolyline.encodedPath directly, so the input route must carry an
            // overview polyline.
            return DirectionsRouteEntity(
                summary = input.summary,
                waypointOrder = input.waypointOrder.toList(),
                encodedPolyLine = input.overviewPolyline.encodedPath,
                bounds = BoundsEntity.mapFrom(input.bounds),
                legs = input.legs.map {
                    DirectionsLegEntity.mapFrom(it)
                }
            )
        }

    }


}
