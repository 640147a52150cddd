/*
 * Converts a Google Maps LatLng to and from a two-field data class. map fills a new LatLng with
 * the stored latitude and longitude, and mapFrom copies them back unchanged.
 */
package com.solvefen.android.data.data_source.local.model

import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom
import com.google.maps.model.LatLng

/*
    This is entity of [LatLng] model
 */
data class LatLngEntity(
     val lat: Double,
     val lng: Double
) : Mappable<LatLng> {

    override fun map(): LatLng {
        val latLng = LatLng()
        latLng.lat = this.lat
        latLng.lng = this.lng
        return latLng
    }

    companion object: MappableFrom<LatLng, LatLngEntity> {
        override fun mapFrom(input: LatLng): LatLngEntity {
            return LatLngEntity(input.lat, input.lng)
        }
    }
}
