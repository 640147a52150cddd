/*
 * Converts StepDto to and from a JSON object with optional "distance" and "polyline" keys, and
 * passes each value to its own Moshi adapter. fromJson clears one mask bit for each key it finds.
 * It builds the object directly when both keys were seen; otherwise it goes through a cached
 * reflective constructor that applies the defaults for the missing ones. toJson always writes both
 * keys, including null values.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StepDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StepDto>() {
    /**
     * The index order here matches the when branches below: 0 is distance and 1 is polyline.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "polyline")

    private val nullableDistanceDtoAdapter: JsonAdapter<DistanceDto?> =
            moshi.adapter(DistanceDto::class.java, emptySet(), "distance")

    private val nullablePolylineDtoAdapter: JsonAdapter<PolylineDto?> =
            moshi.adapter(PolylineDto::class.java, emptySet(), "polyline")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StepDto>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("StepDto").append(')') }

    override fun fromJson(reader: JsonReader): StepDto {
        var mask0 = -1
        var distance: DistanceDto? = null
        var polyline: PolylineDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    distance = nullableDistanceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    polyline = nullablePolylineDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xfffffffc; if only distance appeared it is
        // 0xfffffffe, so polyline falls back to a new PolylineDto().
        if (mask0 == 0xfffffffc.toInt()) {
            return StepDto(
                    distance,
                    polyline
            )
        } else {
            // Some fields were missing: use the synthetic defaults constructor
            val localConstructor: Constructor<StepDto> = this.constructorRef ?:
            StepDto::class.java.getDeclaredConstructor(DistanceDto::class.java, PolylineDto::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the defaults constructor
            // apart from the plain one.
            return localConstructor.newInstance(
                    distance,
                    polyline,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StepDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableDistanceDtoAdapter.toJson(writer, value_.distance)
        writer.name("polyline")
        nullablePolylineDtoAdapter.toJson(writer, value_.polyline)
        writer.endObject()
    }
}
