/*
 * Reads and writes PolylineDto as a JSON object whose only key is points, using Moshi's nullable
 * String adapter for the value and skipping any other key. As in LegDto's adapter, a one-bit mask
 * records whether points was seen. That bit chooses between the plain constructor and the cached
 * default-arguments constructor.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PolylineDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "points")

    @Volatile
    private var constructorRef: Constructor<PolylineDto>? = null

    /**
     * 33 is the exact length of GeneratedJsonAdapter(PolylineDto).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PolylineDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PolylineDto {
        var points: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    points = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means reading points cleared bit 0. If the key is absent, the mask stays -1 and the
        // reflective path lets points take its default of null.
        return if (mask0 == -2) {
            PolylineDto(
                points = points
            )
        } else {
            val localConstructor = constructorRef
                ?: PolylineDto::class.java.getDeclaredConstructor(String::class.java, 
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Storing the lookup lets later parses skip the reflective search.
                constructorRef = it
            }

            localConstructor.newInstance(
                points,
                mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PolylineDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("points")
        nullableStringAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
