/*
 * Reads and writes Drive7ResponseDto as a JSON object with data, resInfo and free_settings keys.
 * Moshi builds the list adapter for the data array from its element type, and that list adapter
 * uses the Drive7Dto adapter for each element. Unknown keys are skipped and absent ones stay null,
 * so an empty object parses to a DTO with all three properties null.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [Drive7ResponseDto].
 */
class Drive7ResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Drive7ResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "resInfo", "free_settings")
    /**
     * newParameterizedType builds the Java type List<Drive7Dto>, because a plain class token
     * cannot carry the element type. Kotlin's nullability markers are not part of that type.
     */
    private val nullableListOfNullableDrive7DtoAdapter: JsonAdapter<List<Drive7Dto?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Drive7Dto::class.java),
            emptySet(),
            "data",
        )
    private val nullableResInfoDtoAdapter: JsonAdapter<ResInfoDto?> = moshi.adapter(ResInfoDto::class.java, emptySet(), "resInfo")
    private val nullableDrive7SettingDtoAdapter: JsonAdapter<Drive7SettingDto?> = moshi.adapter(Drive7SettingDto::class.java, emptySet(), "free_settings")

    override fun fromJson(reader: JsonReader): Drive7ResponseDto {
        var data: List<Drive7Dto?>? = null
        var resInfo: ResInfoDto? = null
        var free_settings: Drive7SettingDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListOfNullableDrive7DtoAdapter.fromJson(reader)
                1 -> resInfo = nullableResInfoDtoAdapter.fromJson(reader)
                2 -> free_settings = nullableDrive7SettingDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Drive7ResponseDto(data, resInfo, free_settings)
    }

    override fun toJson(writer: JsonWriter, value: Drive7ResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order data, resInfo, free_settings. Null values are passed
        // through to the writer, and its serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("data"); nullableListOfNullableDrive7DtoAdapter.toJson(writer, value.data)
        writer.name("resInfo"); nullableResInfoDtoAdapter.toJson(writer, value.resInfo)
        writer.name("free_settings"); nullableDrive7SettingDtoAdapter.toJson(writer, value.free_settings)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact result length: 21 prefix characters, 17 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Drive7ResponseDto").append(')')
    }
}
