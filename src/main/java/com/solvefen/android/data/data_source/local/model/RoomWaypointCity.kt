/*
 * Stores a city as a row in the Room table "waypoint_city", together with recent and favorite
 * flags and a creation time, and converts between that row and the domain City. The companion's
 * mapFrom builds a row from a City, and map builds a City back from a row; every field except id
 * passes through unchanged.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom

/**
 * createdAt defaults to the clock at construction, but mapFrom always copies the City's own value,
 * so the default applies only when a row is built directly.
 */
@Entity(tableName = "waypoint_city")
data class RoomWaypointCity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val country: String,
    val icao: Int,
    val lat: String,
    val lng: String,
    val name: String,
    val pop: Int,
    val state: String,
    val isRecentCity: Boolean = false,
    val isFavoriteCity: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
) : Mappable<City> {

    companion object : MappableFrom<City, RoomWaypointCity> {

        override fun mapFrom(input: City): RoomWaypointCity {
            // id is left at 0, which Room's autoGenerate treats as unset, so inserting a row built
            // here gets a fresh id rather than updating an existing one.
            return RoomWaypointCity(
                country = input.country,
                icao = input.icao,
                lat = input.lat,
                lng = input.lng,
                name = input.name,
                pop = input.pop,
                state = input.state,
                isRecentCity = input.isRecentCity,
                isFavoriteCity = input.isFavoriteCity,
                createdAt = input.createdAt
            )
        }

    }

    override fun map(): City {
        // The row id is dropped, so a City mapped back through mapFrom no longer carries it.
        return City(
            country = country,
            icao = icao,
            lat = lat,
            lng = lng,
            name = name,
            pop = pop,
            state = state,
            isRecentCity = isRecentCity,
            isFavoriteCity = isFavoriteCity,
            createdAt = createdAt
        )
    }
}
