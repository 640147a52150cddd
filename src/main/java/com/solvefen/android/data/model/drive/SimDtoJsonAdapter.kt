/*
 * Reads and writes SimDto as a one-key JSON object. fromJson keeps the "sim" value and skips every
 * other key, and toJson writes "sim" back.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SimDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sim")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sim")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("SimDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SimDto {
        var sim: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "sim". If it repeats, the last value wins, and if it is absent, sim stays
            // null.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is still unread after selectName, so it and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sim = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SimDto(
            sim = sim
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SimDto?
    ) {
        // A null DTO throws; wrap with nullSafe() to allow JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sim")
        nullableStringAdapter.toJson(writer, value.sim)
        writer.endObject()
    }
}
