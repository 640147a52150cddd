/*
 * Reads and writes GeometryDto as a JSON object with a coordinates array of numbers and a type
 * string, both required. fromJson accepts keys in any order and skips unknown ones. toJson always
 * writes coordinates first, then type.
 */
package com.solvefen.android.data.model.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeometryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeometryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "type")

    /**
     * Built with the boxed Double type because list elements are objects on the JVM.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter<List<Double>>(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "coordinates",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "type",
    )

    override fun toString(): String = "GeneratedJsonAdapter(GeometryDto)"

    override fun fromJson(reader: JsonReader): GeometryDto {
        var coordinates: List<Double>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinates = listOfDoubleAdapter.fromJson(reader)
                    // For example, {"type":"Point","coordinates":[1.5,2.0]} passes both branches
                    // and returns GeometryDto([1.5, 2.0], "Point"). The input "coordinates":null
                    // throws here instead.
                    if (coordinates == null) {
                        throw Util.unexpectedNull("coordinates", "coordinates", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after endObject, so an object missing both keys reports coordinates
        // rather than type.
        if (coordinates == null) {
            throw Util.missingProperty("coordinates", "coordinates", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return GeometryDto(
            coordinates = coordinates,
            type = type,
        )
    }

    /**
     * Writes the fields in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: GeometryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
