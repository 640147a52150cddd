/*
 * Converts a Google Maps GeocodedWaypoint to and from a data class that stores its status and
 * address types as enum name strings. mapFrom writes each enum's name, and map looks each name up
 * again, falling back to a default when a stored name matches no constant.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.AddressType
import com.google.maps.model.GeocodedWaypoint
import com.google.maps.model.GeocodedWaypointStatus

data class GeocodedWaypointEntity(
     val geoCodedWayPointStatus: String,
     val partialMatch: Boolean,
     val placeId: String,
     val addressTypes: List<String>
    ) : Mappable<GeocodedWaypoint> {
    override fun map(): GeocodedWaypoint {
        val wp = GeocodedWaypoint()
        // A status name that matches no constant becomes ZERO_RESULTS, where valueOf would throw.
        wp.geocoderStatus = GeocodedWaypointStatus.values().find { it.name == geoCodedWayPointStatus } ?: GeocodedWaypointStatus.ZERO_RESULTS
        wp.partialMatch = partialMatch
        wp.placeId = placeId
        val addressTypes: MutableList<AddressType> = mutableListOf()
        this.addressTypes.forEach {
            // Each unmatched name becomes UNKNOWN rather than being dropped, so the array keeps
            // the stored list's length and order.
            addressTypes +=    AddressType.values().find { at -> at.name == it } ?: AddressType.UNKNOWN
        }
        wp.types = addressTypes.toTypedArray()
        return  wp
    }

    companion object: MappableFrom<GeocodedWaypoint, GeocodedWaypointEntity> {
        override fun mapFrom(input: GeocodedWaypoint): GeocodedWaypointEntity {
            return  GeocodedWaypointEntity(
                geoCodedWayPointStatus = input.geocoderStatus.name,
                partialMatch = input.partialMatch,
                placeId = input.placeId,
                addressTypes =    input.types.map { it.name }
            )
        }

    }
}
