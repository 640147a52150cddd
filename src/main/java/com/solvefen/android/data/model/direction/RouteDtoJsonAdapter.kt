/*
 * Reads and writes RouteDto as a JSON object with one optional "legs" key, and hands the list
 * itself to a Moshi adapter for List<LegDto>. fromJson records in a bit mask whether the key
 * appeared. If it did, fromJson calls the plain constructor; if not, it uses a reflective
 * constructor that fills in the declared default. That constructor is looked up once and then
 * cached in constructorRef.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RouteDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legs")

    private val nullableListOfLegDtoAdapter: JsonAdapter<List<LegDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LegDto::class.java),
                    emptySet(), "legs")

    @Volatile
    private var constructorRef: Constructor<RouteDto>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RouteDto").append(')') }

    override fun fromJson(reader: JsonReader): RouteDto {
        // Every bit starts set, and a set bit tells the defaults constructor to use the declared
        // default for that parameter.
        var mask0 = -1
        var legs: List<LegDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    legs = nullableListOfLegDtoAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null gives
                    // null legs rather than the empty-list default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 was cleared, that is, when "legs" was present.
        if (mask0 == 0xfffffffe.toInt()) {
            return RouteDto(
                    legs
            )
        } else {
            // Some fields were missing: use the synthetic defaults constructor
            val localConstructor: Constructor<RouteDto> = this.constructorRef ?:
            RouteDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When legs was absent, mask0 is still -1, so RouteDto gets its default empty list.
            return localConstructor.newInstance(
                    legs,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legs")
        nullableListOfLegDtoAdapter.toJson(writer, value_.legs)
        writer.endObject()
    }
}
