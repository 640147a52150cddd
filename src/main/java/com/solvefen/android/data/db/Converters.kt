package com.solvefen.android.data.db

import androidx.room.TypeConverter
import com.solvefen.android.data.data_source.local.model.RoomCity
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.model.place.City

/**
 * Stores the cities of a direction request as JSON text.
 */
class Converters {
    @TypeConverter
    fun serializeCities(cities: List<RoomCity>?): String? = cities?.let { CommonExtensions.gson.toJson(it) }

    /** An empty list for a NULL column. */
    @TypeConverter
    fun deserializeCities(value: String?): List<RoomCity> =
        value?.let { CommonExtensions.gson.fromJson(it, Array<RoomCity>::class.java) }?.toList().orEmpty()

    @TypeConverter
    fun serializeCity(city: RoomCity?): String? = city?.let { CommonExtensions.gson.toJson(it) }

    /** An empty city for a NULL column. */
    @TypeConverter
    fun deserializeCity(value: String?): RoomCity =
        value?.let { CommonExtensions.gson.fromJson(it, RoomCity::class.java) } ?: RoomCity.mapFrom(City())
}
