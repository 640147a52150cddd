/*
 * Pairs a distance in meters with its display text, and copies both fields unchanged to and from
 * the Google Maps client's Distance model.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.Distance

data class DistanceEntity(
    val inMeters: Long,
    val humanReadable: String
) : Mappable<Distance> {
    /**
     * No unit conversion happens: inMeters 1500 stays 1500, and the text is whatever humanReadable
     * held.
     */
    override fun map(): Distance {
        return Distance().apply {
            this.inMeters = this@DistanceEntity.inMeters
            this.humanReadable = this@DistanceEntity.humanReadable
        }
    }

    companion object : MappableFrom<Distance, DistanceEntity> {
        override fun mapFrom(input: Distance): DistanceEntity {
            return DistanceEntity(inMeters = input.inMeters, humanReadable = input.humanReadable)
        }

    }
}
