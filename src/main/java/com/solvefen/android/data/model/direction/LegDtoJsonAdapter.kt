/*
 * Reads and writes LegDto as a JSON object with seven snake_case keys, handing each value to an
 * adapter Moshi supplies for its type. fromJson collects the fields into locals and records in a
 * bit mask which keys appeared. When all seven appeared it calls the constructor directly;
 * otherwise it uses the reflected default-arguments constructor, so absent keys take their
 * declared defaults. toJson writes every key in a fixed order.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class LegDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegDto>() {
    /**
     * The positions in this list are the indices selectName returns, so the branches 0 to 6 in
     * fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "duration",
        "end_address", "start_address", "steps", "traffic_speed_entry", "via_waypoint")

    private val nullableDistanceDtoAdapter: JsonAdapter<DistanceDto?> =
        moshi.adapter(DistanceDto::class.java, emptySet(), "distance")

    private val nullableDurationDtoAdapter: JsonAdapter<DurationDto?> =
        moshi.adapter(DurationDto::class.java, emptySet(), "duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endAddress")

    private val nullableListOfStepDtoAdapter: JsonAdapter<List<StepDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StepDto::class.java),
        emptySet(), "steps")

    /**
     * One adapter serves both traffic_speed_entry and via_waypoint, whose elements are read as
     * untyped values.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "trafficSpeedEntry")

    /**
     * Caches the reflected constructor after its first use. Threads racing on the first lookup
     * each find the same constructor, so only the lookup itself is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<LegDto>? = null

    /**
     * The capacity 28 is the exact length of GeneratedJsonAdapter(LegDto).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("LegDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LegDto {
        var distance: DistanceDto? = null
        var duration: DurationDto? = null
        var endAddress: String? = null
        var startAddress: String? = null
        var steps: List<StepDto>? = null
        var trafficSpeedEntry: List<Any>? = null
        var viaWaypoint: List<Any>? = null
        // All bits start set, and each key read clears its own bit (distance 1, duration 2, up to
        // via_waypoint 64). This happens even when the JSON value is null, so an explicit null
        // stays null instead of taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distance = nullableDistanceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    duration = nullableDurationDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    startAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    steps = nullableListOfStepDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    trafficSpeedEntry = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    viaWaypoint = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, which means every key was present.
        return if (mask0 == -128) {
            LegDto(
                distance = distance,
                duration = duration,
                endAddress = endAddress,
                startAddress = startAddress,
                steps = steps,
                trafficSpeedEntry = trafficSpeedEntry,
                viaWaypoint = viaWaypoint
            )
        } else {
            // For example, with only distance and steps present the mask is -1 and not 17, which
            // is -18. The constructor then gives duration, both addresses and the two Any lists
            // their defaults.
            val localConstructor = constructorRef
                ?: LegDto::class.java.getDeclaredConstructor(
                DistanceDto::class.java, DurationDto::class.java, 
                String::class.java,
                String::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            // The trailing null fills the marker parameter that sets the default-arguments
            // constructor apart from the primary one.
            localConstructor.newInstance(
                distance,
                duration,
                endAddress,
                startAddress,
                steps,
                trafficSpeedEntry,
                viaWaypoint,
                mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LegDto?
    ) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableDistanceDtoAdapter.toJson(writer, value_.distance)
        writer.name("duration")
        nullableDurationDtoAdapter.toJson(writer, value_.duration)
        writer.name("end_address")
        nullableStringAdapter.toJson(writer, value_.endAddress)
        writer.name("start_address")
        nullableStringAdapter.toJson(writer, value_.startAddress)
        writer.name("steps")
        nullableListOfStepDtoAdapter.toJson(writer, value_.steps)
        writer.name("traffic_speed_entry")
        nullableListOfAnyAdapter.toJson(writer, value_.trafficSpeedEntry)
        writer.name("via_waypoint")
        nullableListOfAnyAdapter.toJson(writer, value_.viaWaypoint)
        writer.endObject()
    }
}
