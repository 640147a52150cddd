/*
 * Holds a bounding box as two LatLngEntity corners and converts it both ways with the Maps
 * client's Bounds, each corner going through LatLngEntity's own mapping.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.Bounds

data class BoundsEntity (
    val northeast: LatLngEntity,
    val southwest: LatLngEntity
): Mappable<Bounds> {

    companion object : MappableFrom<Bounds, BoundsEntity> {
        override fun mapFrom(input: Bounds): BoundsEntity {
            return BoundsEntity(
                LatLngEntity.mapFrom(input.northeast),
                LatLngEntity.mapFrom(input.southwest)
            )
        }

    }
    override fun map(): Bounds {
        // Bounds is filled through its fields after construction, and the qualified this picks the
        // entity's corners rather than the same-named Bounds fields.
        return Bounds().apply {
            northeast = this@BoundsEntity.northeast.map()
            southwest = this@BoundsEntity.southwest.map()
        }
    }
}
