/*
 * Stores filter settings as a row of the Room "filter" table and converts that row to and from the
 * domain Filter. Every field is copied by name with no change. The map method turns a loaded row
 * into a Filter. The companion's mapFrom builds a row from a Filter.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom

@Entity(tableName = "filter")
data class RoomFilter(
    @PrimaryKey
    val id: Int = 0,
    val weatherIcon: Boolean,
    val heavyPrecipitation: Boolean,
    val windSpeedAbove: Boolean,
    val windSpeedAboveValue: String,
    val tempBelow: Boolean,
    val tempBelowValue: String,
    val tempAbove: Boolean,
    val tempAboveValue: String,
    val enableCluster: Boolean,
    val chanceOf: Boolean,
    val lightPrecipitation: Boolean,
) : Mappable<Filter> {

    /**
     * Copies each column into Filter unchanged; the threshold values stay strings and are not
     * parsed here.
     */
    override fun map(): Filter {
        return Filter(
            id = id,
            weatherIcon = weatherIcon,
            heavyPrecipitation = heavyPrecipitation,
            windSpeedAbove = windSpeedAbove,
            windSpeedAboveValue = windSpeedAboveValue,
            tempBelow = tempBelow,
            tempBelowValue = tempBelowValue,
            tempAbove = tempAbove,
            tempAboveValue = tempAboveValue,
            enableCluster = enableCluster,
            chanceOf = chanceOf,
            lightPrecipitation = lightPrecipitation,
        )
    }

    companion object : MappableFrom<Filter, RoomFilter> {

        /**
         * Inverse of map, so mapFrom(f).map() yields the same field values as f, id included.
         */
        override fun mapFrom(input: Filter): RoomFilter {
            return RoomFilter(
                id = input.id,
                weatherIcon = input.weatherIcon,
                heavyPrecipitation = input.heavyPrecipitation,
                windSpeedAbove = input.windSpeedAbove,
                windSpeedAboveValue = input.windSpeedAboveValue,
                tempBelow = input.tempBelow,
                tempBelowValue = input.tempBelowValue,
                tempAbove = input.tempAbove,
                tempAboveValue = input.tempAboveValue,
                enableCluster = input.enableCluster,
                chanceOf = input.chanceOf,
                lightPrecipitation = input.lightPrecipitation,
            )
        }
    }
}
