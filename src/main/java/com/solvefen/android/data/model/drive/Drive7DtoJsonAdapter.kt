/*
 * Reads and writes Drive7Dto as a JSON object with city and ndfd keys, and hands each nested
 * object to the adapter Moshi resolves for its type. Unknown keys are skipped, and absent keys
 * leave the matching property null.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [Drive7Dto].
 */
class Drive7DtoJsonAdapter(moshi: Moshi) : JsonAdapter<Drive7Dto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("city", "ndfd")
    private val nullableDriveCityDtoAdapter: JsonAdapter<DriveCityDto?> = moshi.adapter(DriveCityDto::class.java, emptySet(), "city")
    private val nullableNdfdDtoAdapter: JsonAdapter<NdfdDto?> = moshi.adapter(NdfdDto::class.java, emptySet(), "ndfd")

    override fun fromJson(reader: JsonReader): Drive7Dto {
        var city: DriveCityDto? = null
        var ndfd: NdfdDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order of the options list, so the two must change
            // together.
            when (reader.selectName(options)) {
                0 -> city = nullableDriveCityDtoAdapter.fromJson(reader)
                1 -> ndfd = nullableNdfdDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Drive7Dto(city, ndfd)
    }

    /**
     * A null value throws rather than writing JSON null, so callers that must write null wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Drive7Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city"); nullableDriveCityDtoAdapter.toJson(writer, value.city)
        writer.name("ndfd"); nullableNdfdDtoAdapter.toJson(writer, value.ndfd)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact result length: 21 prefix characters, 9 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Drive7Dto").append(')')
    }
}
