/*
 * Stores a city as a row in the Room table "city", indexed on name and state, and converts rows to
 * and from the domain City. map copies every column into a City, blanking stopDateTime for
 * duration entries, and the companion's mapFrom builds a row back from a City.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom

/**
 * With autoGenerate, a row left at the default id of 0 gets a new id from Room on insert. The
 * createdAt default is the clock time when the object is built, not when the row is written.
 */
@Entity(tableName = "city", indices = [Index("name"), Index("state")])
data class RoomCity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val country: String,
    val icao: Int,
    val lat: String,
    val lng: String,
    val name: String,
    val pop: Int,
    val state: String,
    val tz: String,
    val tzId: String,
    val time: String,
    val isRecentCity: Boolean = false,
    val isFavoriteCity: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val stopDateTime: Long?,
    val isDuration: Boolean = true,
    val isFloating: Boolean = true,
    val isFavoriteCityArea: Boolean = false,
    val isRecentCityArea: Boolean = false,
    val placeId: String? = null,
) : Mappable<City>
{
    /**
     * The domain id receives the row id, not icao.
     */
    override fun map(): City
    {
        // For example, a row with isDuration true and stopDateTime 1000 maps to a City whose
        // stopDateTime is null, while isDuration false keeps 1000.
        return City(
            id = id,
            country = country,
            icao = icao,
            lat = lat,
            lng = lng,
            name = name,
            pop = pop,
            state = state,
            isRecentCity = isRecentCity,
            isFavoriteCity = isFavoriteCity,
            createdAt = createdAt,
            tz = tz,
            tzid = tzId,
            time = time,
            // A duration entry carries no stop time
            stopDateTime = if(!isDuration) stopDateTime else null,
            isDuration = isDuration,
            isFloating = isFloating,
            isFavoriteCityArea = isFavoriteCityArea,
            isRecentCityArea = isRecentCityArea,
            placeID = placeId,
        )
    }
    companion object : MappableFrom<City, RoomCity>
    {
        /**
         * The row id comes from icaoOrId, so a round trip through map and mapFrom keeps the row id
         * only when icaoOrId returns City.id.
         */
        override fun mapFrom(input: City): RoomCity
        {
            // stopDateTime is stored as given, even for duration entries; map drops it again on
            // read.
            return RoomCity(
                id = input.icaoOrId,
                country = input.country,
                icao = input.icao,
                lat = input.lat,
                lng = input.lng,
                name = input.name,
                pop = input.pop,
                state = input.state,
                isRecentCity = input.isRecentCity,
                isFavoriteCity = input.isFavoriteCity,
                createdAt = input.createdAt,
                tz = input.tz,
                tzId = input.tzid,
                time = input.time,
                stopDateTime = input.stopDateTime,
                isDuration = input.isDuration,
                isFloating = input.isFloating,
                isFavoriteCityArea = input.isFavoriteCityArea,
                isRecentCityArea = input.isRecentCityArea,
                placeId = input.placeID
            )
        }
    }
}
