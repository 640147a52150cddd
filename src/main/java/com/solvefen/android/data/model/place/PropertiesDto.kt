/*
 * Holds the properties of a place as read from JSON, with every field nullable so that absent keys
 * decode to null. It then maps them to the domain Properties type, replacing each null with a
 * neutral value so domain code never sees null.
 */
package com.solvefen.android.data.model.place

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.place.Properties
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertiesDto(
    @Json(name = "country")
    val country: String?,
    @Json(name = "countrycode")
    val countrycode: String?,
    @Json(name = "county")
    val county: String?,
    @Json(name = "extent")
    val extent: List<Double>?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "osm_id")
    val osmId: Long?,
    @Json(name = "osm_key")
    val osmKey: String?,
    @Json(name = "osm_type")
    val osmType: String?,
    @Json(name = "osm_value")
    val osmValue: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "housenumber")
    val housenumber: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "city")
    val city: String?
): BaseDto<Properties> {
    override fun toDomainModel(): Properties {
        // Each null becomes an empty string, an empty list or 0L, so a missing osm_id and an
        // explicit 0 give the same domain value. The lowercase countrycode and housenumber fields
        // map to the camel-case countryCode and houseNumber.
        return Properties(
            city = city ?: "",
            country = country ?: "",
            countryCode = countrycode ?: "",
            county = county ?: "",
            extent = extent ?: emptyList(),
            houseNumber = housenumber ?: "",
            name = name ?: "",
            osmId = osmId ?: 0L,
            osmKey = osmKey ?: "",
            osmType = osmType ?: "",
            osmValue = osmValue ?: "",
            state = state ?: "",
            street = street ?: "",
            type = type ?: ""
        )
    }
}
