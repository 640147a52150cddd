/*
 * Converts between a JSON object and ResInfoDto with Moshi. fromJson streams the object's keys and
 * matches each against a fixed name table. It passes each value to a shared nullable adapter for
 * its type and then builds the DTO. toJson writes the same nineteen keys back in table order.
 * Missing keys and JSON nulls both end as null. The camelCase keys and their snake_case
 * counterparts fill separate fields and are never merged.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResInfoDto>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order. Reordering a name without renumbering the branches sends values to the
     * wrong fields; for example, "trip" at index 8 reaches the list adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cycle", "endCity", "endIcao", "gt",
        "msg", "startCity", "startIcao", "statCode", "trip", "start_city", "start_icao", "start_tz",
        "start_tzdst", "start_tzid", "end_city", "end_icao", "end_tz", "end_tzdst", "end_tzid")

    /**
     * The boxed Long type lets a JSON null come back as null. The adapter is fetched once per
     * instance and reused for every read and write.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "cycle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "endCity")

    /**
     * Shared by gt, statCode and both tzdst fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "gt")

    /**
     * The parameterized List<TripDto> type lets Moshi resolve the element adapter, and a JSON null
     * leaves trip null rather than empty.
     */
    private val nullableListOfTripDtoAdapter: JsonAdapter<List<TripDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TripDto::class.java), emptySet(),
            "trip")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ResInfoDto").append(')')
    }

    /**
     * Keys may arrive in any order and absent keys stay null. A repeated key keeps its last value,
     * so {"gt":1,"gt":2} gives gt = 2.
     */
    override fun fromJson(reader: JsonReader): ResInfoDto {
        var cycle: Long? = null
        var endCity: String? = null
        var endIcao: String? = null
        var gt: Int? = null
        var msg: String? = null
        var startCity: String? = null
        var startIcao: String? = null
        var statCode: Int? = null
        var trip: List<TripDto>? = null
        // These locals keep start_city apart from startCity; if both keys appear, each fills its
        // own field.
        var startCity2: String? = null
        var startIcao2: String? = null
        var startTz: String? = null
        var startTzdst: Int? = null
        var startTzid: String? = null
        var endCity2: String? = null
        var endIcao2: String? = null
        var endTz: String? = null
        var endTzdst: Int? = null
        var endTzid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name and then its whole
                    // value, nested content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cycle = nullableLongAdapter.fromJson(reader)
                1 -> endCity = nullableStringAdapter.fromJson(reader)
                2 -> endIcao = nullableStringAdapter.fromJson(reader)
                3 -> gt = nullableIntAdapter.fromJson(reader)
                4 -> msg = nullableStringAdapter.fromJson(reader)
                5 -> startCity = nullableStringAdapter.fromJson(reader)
                6 -> startIcao = nullableStringAdapter.fromJson(reader)
                7 -> statCode = nullableIntAdapter.fromJson(reader)
                8 -> trip = nullableListOfTripDtoAdapter.fromJson(reader)
                9 -> startCity2 = nullableStringAdapter.fromJson(reader)
                10 -> startIcao2 = nullableStringAdapter.fromJson(reader)
                11 -> startTz = nullableStringAdapter.fromJson(reader)
                12 -> startTzdst = nullableIntAdapter.fromJson(reader)
                13 -> startTzid = nullableStringAdapter.fromJson(reader)
                14 -> endCity2 = nullableStringAdapter.fromJson(reader)
                15 -> endIcao2 = nullableStringAdapter.fromJson(reader)
                16 -> endTz = nullableStringAdapter.fromJson(reader)
                17 -> endTzdst = nullableIntAdapter.fromJson(reader)
                18 -> endTzid = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ResInfoDto(
            cycle = cycle,
            endCity = endCity,
            endIcao = endIcao,
            gt = gt,
            msg = msg,
            startCity = startCity,
            startIcao = startIcao,
            statCode = statCode,
            trip = trip,
            start_city = startCity2,
            start_icao = startIcao2,
            start_tz = startTz,
            start_tzdst = startTzdst,
            start_tzid = startTzid,
            end_city = endCity2,
            end_icao = endIcao2,
            end_tz = endTz,
            end_tzdst = endTzdst,
            end_tzid = endTzid
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResInfoDto?
    ) {
        if (value == null) {
            // A null DTO is rejected instead of being written as JSON null; wrapping with
            // nullSafe() allows null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its field is null, and whether null entries reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cycle")
        nullableLongAdapter.toJson(writer, value.cycle)
        writer.name("endCity")
        nullableStringAdapter.toJson(writer, value.endCity)
        writer.name("endIcao")
        nullableStringAdapter.toJson(writer, value.endIcao)
        writer.name("gt")
        nullableIntAdapter.toJson(writer, value.gt)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("startCity")
        nullableStringAdapter.toJson(writer, value.startCity)
        writer.name("startIcao")
        nullableStringAdapter.toJson(writer, value.startIcao)
        writer.name("statCode")
        nullableIntAdapter.toJson(writer, value.statCode)
        writer.name("trip")
        nullableListOfTripDtoAdapter.toJson(writer, value.trip)
        writer.name("start_city")
        nullableStringAdapter.toJson(writer, value.start_city)
        writer.name("start_icao")
        nullableStringAdapter.toJson(writer, value.start_icao)
        writer.name("start_tz")
        nullableStringAdapter.toJson(writer, value.start_tz)
        writer.name("start_tzdst")
        nullableIntAdapter.toJson(writer, value.start_tzdst)
        writer.name("start_tzid")
        nullableStringAdapter.toJson(writer, value.start_tzid)
        writer.name("end_city")
        nullableStringAdapter.toJson(writer, value.end_city)
        writer.name("end_icao")
        nullableStringAdapter.toJson(writer, value.end_icao)
        writer.name("end_tz")
        nullableStringAdapter.toJson(writer, value.end_tz)
        writer.name("end_tzdst")
        nullableIntAdapter.toJson(writer, value.end_tzdst)
        writer.name("end_tzid")
        nullableStringAdapter.toJson(writer, value.end_tzid)
        writer.endObject()
    }
}
