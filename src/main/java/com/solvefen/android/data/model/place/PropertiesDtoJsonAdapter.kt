/*
 * Reads and writes PropertiesDto as a JSON object. fromJson matches each key against a fixed name
 * table, keeps the decoded value in one local variable per field, skips unknown keys and builds
 * the DTO once the object closes. toJson writes all fourteen keys in table order and emits JSON
 * null for absent fields. Three delegate adapters, obtained from the Moshi instance at
 * construction, handle the string, list-of-double and long values.
 */
package com.solvefen.android.data.model.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi JsonAdapter that reads and writes PropertiesDto.
 */
class PropertiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertiesDto>() {
    /**
     * selectName returns a name's position in this table, so the when branches in fromJson depend
     * on this order. Adding or reordering a name means updating those indexes.
     */
    private val options = JsonReader.Options.of(
        "country", "countrycode", "county", "extent", "name", "osm_id", "osm_key", "osm_type",
        "osm_value", "state", "type", "housenumber", "street", "city"
    )
    /**
     * One string adapter is shared by all twelve string fields. The last argument is the property
     * name Moshi uses in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")
    /**
     * Double::class.javaObjectType asks for boxed java.lang.Double elements, the type a List must
     * hold.
     */
    private val nullableListAdapter: JsonAdapter<List<Double>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "extent"
    )
    /**
     * The boxed Long type lets a JSON null decode to null instead of failing as a primitive long
     * would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "osmId")

    override fun fromJson(reader: JsonReader): PropertiesDto {
        reader.beginObject()
        var country: String? = null
        var countrycode: String? = null
        var county: String? = null
        var extent: List<Double>? = null
        var name: String? = null
        var osmId: Long? = null
        var osmKey: String? = null
        var osmType: String? = null
        var osmValue: String? = null
        var state: String? = null
        var type: String? = null
        var housenumber: String? = null
        var street: String? = null
        var city: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. A key
        // that never appears leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> countrycode = nullableStringAdapter.fromJson(reader)
                2 -> county = nullableStringAdapter.fromJson(reader)
                3 -> extent = nullableListAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> osmId = nullableLongAdapter.fromJson(reader)
                6 -> osmKey = nullableStringAdapter.fromJson(reader)
                7 -> osmType = nullableStringAdapter.fromJson(reader)
                8 -> osmValue = nullableStringAdapter.fromJson(reader)
                9 -> state = nullableStringAdapter.fromJson(reader)
                10 -> type = nullableStringAdapter.fromJson(reader)
                11 -> housenumber = nullableStringAdapter.fromJson(reader)
                12 -> street = nullableStringAdapter.fromJson(reader)
                13 -> city = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both its name and its value must be consumed so the
                    // reader is positioned at the next key. For example, {"name":"X","foo":[1]}
                    // sets name and skips foo.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This closes the object so the reader is left fully past it for whatever reads next.
        reader.endObject()

        return PropertiesDto(
            country = country, countrycode = countrycode, county = county, extent = extent,
            name = name, osmId = osmId, osmKey = osmKey, osmType = osmType,
            osmValue = osmValue, state = state, type = type, housenumber = housenumber,
            street = street, city = city
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written even when it is null, so a round trip yields an object with all
        // fourteen keys present.
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("countrycode")
        nullableStringAdapter.toJson(writer, value.countrycode)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value.county)
        writer.name("extent")
        nullableListAdapter.toJson(writer, value.extent)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("osm_id")
        nullableLongAdapter.toJson(writer, value.osmId)
        writer.name("osm_key")
        nullableStringAdapter.toJson(writer, value.osmKey)
        writer.name("osm_type")
        nullableStringAdapter.toJson(writer, value.osmType)
        writer.name("osm_value")
        nullableStringAdapter.toJson(writer, value.osmValue)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("housenumber")
        nullableStringAdapter.toJson(writer, value.housenumber)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertiesDto)"
    }
}
