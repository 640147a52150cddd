/*
 * Reads and writes FeatureDto as a JSON object with the keys geometry, properties and type. The
 * two nested objects go through adapters that Moshi looks up once, at construction. fromJson
 * accepts keys in any order and keeps the last value of a repeated key. It builds the DTO only
 * after the object closes and both required fields are present.
 */
package com.solvefen.android.data.model.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureDto>() {
    /**
     * Positions in this list are the indexes that selectName returns, so the when branches in
     * fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geometry", "properties", "type")

    private val geometryDtoAdapter: JsonAdapter<GeometryDto> = moshi.adapter<GeometryDto>(
        GeometryDto::class.java, emptySet(), "geometry",
    )

    private val propertiesDtoAdapter: JsonAdapter<PropertiesDto> = moshi.adapter<PropertiesDto>(
        PropertiesDto::class.java, emptySet(), "properties",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "type",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FeatureDto)"

    override fun fromJson(reader: JsonReader): FeatureDto {
        var geometry: GeometryDto? = null
        var properties: PropertiesDto? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geometry = geometryDtoAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with Moshi's
                    // JsonDataException. A missing key is caught instead by the checks after the
                    // loop.
                    if (geometry == null) {
                        throw Util.unexpectedNull("geometry", "geometry", reader)
                    }
                }
                1 -> {
                    properties = propertiesDtoAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                }
                // Type is nullable, so an explicit null leaves it null, even when it follows a
                // string value for a repeated key.
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared. Geometry is checked before properties, so an
        // object missing both reports geometry.
        if (geometry == null) {
            throw Util.missingProperty("geometry", "geometry", reader)
        }
        if (properties == null) {
            throw Util.missingProperty("properties", "properties", reader)
        }
        return FeatureDto(
            geometry = geometry,
            properties = properties,
            type = type,
        )
    }

    /**
     * Rejects a null DTO. A null type inside the DTO goes to the nullable adapter, and whether it
     * appears as null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geometry")
        geometryDtoAdapter.toJson(writer, value_.geometry)
        writer.name("properties")
        propertiesDtoAdapter.toJson(writer, value_.properties)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
