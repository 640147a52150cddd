/*
 * Reads and writes WxDto as a JSON object with five keys, reusing one nullable adapter per value
 * type: the String adapter serves icons and wxtext, and the Boolean adapter serves ts and alt.
 * fromJson collects each known key into a local, skips unknown keys and builds the DTO once the
 * object ends; toJson emits all five keys in the same order as the options table.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WxDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxDto>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chance", "icons",
        "wxtext", "ts", "alt")

    /**
     * javaObjectType requests the boxed Integer type, so the field can hold null when the JSON
     * value is null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "chance")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icons")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "ts")

    override fun toString(): String = "GeneratedJsonAdapter(WxDto)"

    override fun fromJson(reader: JsonReader): WxDto {
        var chance: Int? = null
        var icons: String? = null
        // The wxtext key is read into wxtest and passed on as the wxtext property.
        var wxtest: String? = null
        var ts: Boolean? = null
        var alt: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chance = nullableIntAdapter.fromJson(reader)
                1 -> icons = nullableStringAdapter.fromJson(reader)
                2 -> wxtest = nullableStringAdapter.fromJson(reader)
                3 -> ts = nullableBooleanAdapter.fromJson(reader)
                4 -> alt = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WxDto(
            chance = chance,
            icons = icons,
            wxtext = wxtest,
            ts = ts,
            alt = alt
        )
    }

    override fun toJson(writer: JsonWriter, value_: WxDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chance")
        nullableIntAdapter.toJson(writer, value_.chance)
        writer.name("icons")
        nullableStringAdapter.toJson(writer, value_.icons)
        writer.name("wxtext")
        nullableStringAdapter.toJson(writer, value_.wxtext)
        writer.name("ts")
        nullableBooleanAdapter.toJson(writer, value_.ts)
        writer.name("alt")
        nullableBooleanAdapter.toJson(writer, value_.alt)
        writer.endObject()
    }
}
