/*
 * Reads and writes SkaDto as a one-key JSON object. fromJson keeps the "ska" value and skips every
 * other key, and toJson writes "ska" back.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SkaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ska")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ska")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("SkaDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SkaDto {
        var ska: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "ska". If it repeats, the last value wins, and if it is absent, ska stays
            // null.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is still unread after selectName, so it and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ska = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SkaDto(
            ska = ska
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SkaDto?
    ) {
        // A null DTO throws; wrap with nullSafe() to allow JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ska")
        nullableStringAdapter.toJson(writer, value.ska)
        writer.endObject()
    }
}
