/*
 * Holds one leg of a route as a Kotlin entity built from the Google Maps Java client's
 * DirectionsLeg, and converts it back. map() and mapFrom() mirror each other field by field.
 * Locations, durations, distance and steps are handed to their own entity mappers, so each nested
 * type decides its own conversion.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.DirectionsLeg

/**
 * durationInTraffic is the only nullable property; mapFrom needs every other nested value to be
 * present on the input leg.
 */
data class DirectionsLegEntity(
    val startLocation: LatLngEntity,
    val endLocation: LatLngEntity,
    val startAddress: String,
    val endAddress: String,
    val duration: DurationEntity,
    val durationInTraffic: DurationEntity?,
    val distance: DistanceEntity,
    val steps: List<DirectionStepEntity>
) : Mappable<DirectionsLeg> {
    override fun map(): DirectionsLeg {
        return DirectionsLeg().apply {
            this.startLocation = this@DirectionsLegEntity.startLocation.map()
            this.endLocation = this@DirectionsLegEntity.endLocation.map()
            this.startAddress = this@DirectionsLegEntity.startAddress
            this.endAddress = this@DirectionsLegEntity.endAddress
            this.duration = this@DirectionsLegEntity.duration.map()
            // A missing traffic duration stays null rather than becoming an empty DurationEntity,
            // so the absence survives a conversion in either direction.
            this.durationInTraffic = this@DirectionsLegEntity.durationInTraffic?.map()
            this.distance = this@DirectionsLegEntity.distance.map()
            // Steps keep their list order, and toTypedArray fills the library's array field; a leg
            // with zero steps yields an empty array.
            this.steps = this@DirectionsLegEntity.steps.map {
                it.map()
            }.toTypedArray()
        }
    }

    companion object : MappableFrom<DirectionsLeg, DirectionsLegEntity> {
        override fun mapFrom(input: DirectionsLeg): DirectionsLegEntity {
            return DirectionsLegEntity(
                startLocation = LatLngEntity.mapFrom(input.startLocation),
                endLocation = LatLngEntity.mapFrom(input.endLocation),
                startAddress = input.startAddress,
                endAddress = input.endAddress,
                duration = DurationEntity.mapFrom(input.duration),
                durationInTraffic = input.durationInTraffic?.let { DurationEntity.mapFrom(it) },
                distance = DistanceEntity.mapFrom(input.distance),
                steps = input.steps.map {
                    // Each step goes through its own companion mapper, the reverse of the it.map()
                    // call used in map().
                    DirectionStepEntity.mapFrom(it)
                }
            )
        }

    }

}
