/*
 * Reads and writes FindCityDto as a JSON object by matching the seven keys in options against the
 * reader and handing each value to a shared nullable String or Int adapter. Reading tolerates
 * absent, null and unknown keys, and writing emits the seven keys in a fixed order.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FindCityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FindCityDto>() {
    /**
     * Option indexes 0 to 6 follow this key order, and the when branches in fromJson depend on it,
     * so reordering the keys needs matching branch changes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("city", "distance", "icao", "tz", "tzdst", "tzid", "c")

    /**
     * The "city" argument only labels this delegate; the same adapter also reads and writes icao,
     * tz, tzid and c.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "city"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "distance"
        )

    override fun toString(): String = "GeneratedJsonAdapter(FindCityDto)"

    /**
     * Every local starts as null, so a key missing from the object leaves that constructor
     * argument null, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): FindCityDto {
        var city: String? = null
        var distance: Int? = null
        var icao: String? = null
        var tz: String? = null
        var tzdst: Int? = null
        var tzid: String? = null
        var country: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> distance = nullableIntAdapter.fromJson(reader)
                2 -> icao = nullableStringAdapter.fromJson(reader)
                3 -> tz = nullableStringAdapter.fromJson(reader)
                4 -> tzdst = nullableIntAdapter.fromJson(reader)
                5 -> tzid = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options yields -1, and its name and value are both skipped, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindCityDto(city, distance, icao, tz, tzdst, tzid, country)
    }

    override fun toJson(writer: JsonWriter, value: FindCityDto?) {
        // Only a null FindCityDto itself is rejected here; null fields inside it are passed on to
        // the delegate adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.name("icao")
        nullableStringAdapter.toJson(writer, value.icao)
        writer.name("tz")
        nullableStringAdapter.toJson(writer, value.tz)
        writer.name("tzdst")
        nullableIntAdapter.toJson(writer, value.tzdst)
        writer.name("tzid")
        nullableStringAdapter.toJson(writer, value.tzid)
        writer.name("c")
        nullableStringAdapter.toJson(writer, value.c)
        writer.endObject()
    }
}
