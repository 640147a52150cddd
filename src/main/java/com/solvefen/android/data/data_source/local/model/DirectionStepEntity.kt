/*
 * Stores one step of a route with its instructions, distance, duration, endpoints and polyline,
 * converting it both ways with the Maps client's DirectionsStep. Nested values go through their
 * own entity types' mapFrom and map, while the polyline is kept only as its encoded path string.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.DirectionsStep
import com.google.maps.model.EncodedPolyline

data class DirectionStepEntity(
    val htmlInstructions: String,
    val distance: DistanceEntity,
    val duration: DurationEntity,
    val startLocation: LatLngEntity,
    val endLocation: LatLngEntity,
    val polyline: String
) : Mappable<DirectionsStep> {

    companion object : MappableFrom<DirectionsStep, DirectionStepEntity> {
        /**
         * Only these six values are copied, so a step rebuilt by map holds nothing else from the
         * original DirectionsStep.
         */
        override fun mapFrom(input: DirectionsStep): DirectionStepEntity {
            return DirectionStepEntity(
                input.htmlInstructions,
                DistanceEntity.mapFrom(input.distance),
                DurationEntity.mapFrom(input.duration),
                LatLngEntity.mapFrom(input.startLocation),
                LatLngEntity.mapFrom(input.endLocation),
                input.polyline.encodedPath
            )
        }
    }

    override fun map(): DirectionsStep
        = DirectionsStep().apply {
            htmlInstructions = this@DirectionStepEntity.htmlInstructions
            distance = this@DirectionStepEntity.distance.map()
            duration = this@DirectionStepEntity.duration.map()
            startLocation = this@DirectionStepEntity.startLocation.map()
            endLocation = this@DirectionStepEntity.endLocation.map()
            // The stored string is wrapped in a new EncodedPolyline, the reverse of reading
            // encodedPath in mapFrom.
            polyline = EncodedPolyline(this@DirectionStepEntity.polyline)
        }
}
