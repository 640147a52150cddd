/*
 * Converts a Google Maps Duration to and from a flat data class. map builds a new Duration from
 * the stored fields, and the companion's mapFrom reads them back.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.Duration

/*
This is entity of [Duration] model
 */

data class DurationEntity(
    val seconds: Long,
    val humanReadable: String
    ) : Mappable<Duration>{
    override fun map(): Duration {
        // A new Duration is created on each call, so no two callers share one.
        val duration = Duration()
        duration.inSeconds = seconds
        duration.humanReadable = humanReadable
        return duration
    }

    companion object: MappableFrom<Duration, DurationEntity> {
        override fun mapFrom(input: Duration): DurationEntity {
            return DurationEntity(input.inSeconds, input.humanReadable)
        }

    }

}
