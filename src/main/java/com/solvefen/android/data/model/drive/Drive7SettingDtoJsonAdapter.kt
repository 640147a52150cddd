/*
 * Reads and writes Drive7SettingDto as a JSON object with Moshi's streaming reader and writer.
 * Three delegate adapters, one each for nullable Boolean, Int and String, are built once from the
 * Moshi instance and shared by every field of that type. fromJson gathers each known key into a
 * local variable, skips unknown keys and builds the DTO at the end. toJson writes all nine keys in
 * a fixed order through the same delegates.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Drive7SettingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Drive7SettingDto>() {
    /**
     * selectName returns a key's position in this list, so the order must match the numbered
     * branches in fromJson; for example "timeslider" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "disableButton",
            "free_alternate_routes",
            "mile_limit",
            "showFreeMessageFactor",
            "timeslider",
            "repeatShowReview",
            "showReview",
            "free_wind_count",
            "free_mile_interval",
        )
    /**
     * The last argument is only the field name Moshi uses in error messages; this adapter also
     * reads and writes free_alternate_routes.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "disableButton",
        )
    /**
     * Shared by all seven Int fields, not only mile_limit.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "mile_limit",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timeslider",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Drive7SettingDto)"

    override fun fromJson(reader: JsonReader): Drive7SettingDto {
        reader.beginObject()
        var disableButton: Boolean? = null
        var free_alternate_routes: Boolean? = null
        var mile_limit: Int? = null
        var showFreeMessageFactor: Int? = null
        var timeslider: String? = null
        var repeatShowReview: Int? = null
        var showReview: Int? = null
        var free_wind_count: Int? = null
        var free_mile_interval: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> disableButton = nullableBooleanAdapter.fromJson(reader)
                1 -> free_alternate_routes = nullableBooleanAdapter.fromJson(reader)
                2 -> mile_limit = nullableIntAdapter.fromJson(reader)
                3 -> showFreeMessageFactor = nullableIntAdapter.fromJson(reader)
                4 -> timeslider = nullableStringAdapter.fromJson(reader)
                5 -> repeatShowReview = nullableIntAdapter.fromJson(reader)
                6 -> showReview = nullableIntAdapter.fromJson(reader)
                7 -> free_wind_count = nullableIntAdapter.fromJson(reader)
                8 -> free_mile_interval = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The name is not in options, so both the name and its value must be consumed;
                    // otherwise the next hasNext call would start in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are passed by position in the DTO's declared field order.
        return Drive7SettingDto(
            disableButton,
            free_alternate_routes,
            mile_limit,
            showFreeMessageFactor,
            timeslider,
            repeatShowReview,
            showReview,
            free_wind_count,
            free_mile_interval,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Drive7SettingDto?,
    ) {
        // A null DTO is rejected instead of being written as JSON null; callers that need that
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disableButton")
        nullableBooleanAdapter.toJson(writer, value_.disableButton)
        writer.name("free_alternate_routes")
        nullableBooleanAdapter.toJson(writer, value_.free_alternate_routes)
        writer.name("mile_limit")
        nullableIntAdapter.toJson(writer, value_.mile_limit)
        writer.name("showFreeMessageFactor")
        nullableIntAdapter.toJson(writer, value_.showFreeMessageFactor)
        writer.name("timeslider")
        nullableStringAdapter.toJson(writer, value_.timeslider)
        writer.name("repeatShowReview")
        nullableIntAdapter.toJson(writer, value_.repeatShowReview)
        writer.name("showReview")
        nullableIntAdapter.toJson(writer, value_.showReview)
        writer.name("free_wind_count")
        nullableIntAdapter.toJson(writer, value_.free_wind_count)
        writer.name("free_mile_interval")
        nullableIntAdapter.toJson(writer, value_.free_mile_interval)
        writer.endObject()
    }
}
