/*
 * Converts DataXDto to and from a flat JSON object of 21 keys, mapping snake_case keys such as
 * m_dist and t_icao onto camelCase properties. Three value adapters are built once from the Moshi
 * instance and shared by all string, integer and double fields. fromJson matches each incoming key
 * by its index in the options table, collects values into local variables, and builds the DTO only
 * after the closing brace. toJson writes the same keys back in the same order.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [DataXDto].
 */
class DataXDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DataXDto>() {

    /**
     * selectName returns a key's position in this list, so each index in the when of fromJson must
     * stay aligned with it. Inserting a key mid-list without renumbering would route values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "country", "elev", "eod", "icao", "lat", "lng", "m_dist", "m_icao", "moon",
        "name", "nextrise", "pop", "riseinc", "setinc", "state", "sunrise", "sunset",
        "t_dist", "t_icao", "tz", "tzdst"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")
    /**
     * javaObjectType requests the boxed Integer type rather than primitive int, so the adapter is
     * typed to allow null; the same holds for Double below. The last argument names only the first
     * field that uses each shared adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "elev")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): DataXDto {
        // Every field starts null, so any key missing from the input leaves its property null in
        // the result. If a key repeats, the later value wins because each match simply reassigns.
        var country: String? = null
        var elev: Int? = null
        var eod: Int? = null
        var icao: Int? = null
        var lat: Double? = null
        var lng: Double? = null
        var mDist: Int? = null
        var mIcao: String? = null
        var moon: Int? = null
        var name: String? = null
        var nextrise: Int? = null
        var pop: Int? = null
        var riseinc: Int? = null
        var setinc: Int? = null
        var state: String? = null
        var sunrise: Int? = null
        var sunset: Int? = null
        var tDist: Int? = null
        var tIcao: String? = null
        var tz: String? = null
        var tzdst: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> elev = nullableIntAdapter.fromJson(reader)
                2 -> eod = nullableIntAdapter.fromJson(reader)
                3 -> icao = nullableIntAdapter.fromJson(reader)
                4 -> lat = nullableDoubleAdapter.fromJson(reader)
                5 -> lng = nullableDoubleAdapter.fromJson(reader)
                6 -> mDist = nullableIntAdapter.fromJson(reader)
                7 -> mIcao = nullableStringAdapter.fromJson(reader)
                8 -> moon = nullableIntAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> nextrise = nullableIntAdapter.fromJson(reader)
                11 -> pop = nullableIntAdapter.fromJson(reader)
                12 -> riseinc = nullableIntAdapter.fromJson(reader)
                13 -> setinc = nullableIntAdapter.fromJson(reader)
                14 -> state = nullableStringAdapter.fromJson(reader)
                15 -> sunrise = nullableIntAdapter.fromJson(reader)
                16 -> sunset = nullableIntAdapter.fromJson(reader)
                17 -> tDist = nullableIntAdapter.fromJson(reader)
                18 -> tIcao = nullableStringAdapter.fromJson(reader)
                19 -> tz = nullableStringAdapter.fromJson(reader)
                20 -> tzdst = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader positioned after this object, which an
        // enclosing adapter reading a list or parent object relies on.
        reader.endObject()

        return DataXDto(
            country, elev, eod, icao, lat, lng, mDist, mIcao, moon, name, nextrise, pop,
            riseinc, setinc, state, sunrise, sunset, tDist, tIcao, tz, tzdst
        )
    }

    override fun toJson(writer: JsonWriter, value: DataXDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("country"); nullableStringAdapter.toJson(writer, value.country)
        writer.name("elev"); nullableIntAdapter.toJson(writer, value.elev)
        writer.name("eod"); nullableIntAdapter.toJson(writer, value.eod)
        writer.name("icao"); nullableIntAdapter.toJson(writer, value.icao)
        writer.name("lat"); nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng"); nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("m_dist"); nullableIntAdapter.toJson(writer, value.mDist)
        writer.name("m_icao"); nullableStringAdapter.toJson(writer, value.mIcao)
        writer.name("moon"); nullableIntAdapter.toJson(writer, value.moon)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("nextrise"); nullableIntAdapter.toJson(writer, value.nextrise)
        writer.name("pop"); nullableIntAdapter.toJson(writer, value.pop)
        writer.name("riseinc"); nullableIntAdapter.toJson(writer, value.riseinc)
        writer.name("setinc"); nullableIntAdapter.toJson(writer, value.setinc)
        writer.name("state"); nullableStringAdapter.toJson(writer, value.state)
        writer.name("sunrise"); nullableIntAdapter.toJson(writer, value.sunrise)
        writer.name("sunset"); nullableIntAdapter.toJson(writer, value.sunset)
        writer.name("t_dist"); nullableIntAdapter.toJson(writer, value.tDist)
        writer.name("t_icao"); nullableStringAdapter.toJson(writer, value.tIcao)
        writer.name("tz"); nullableStringAdapter.toJson(writer, value.tz)
        writer.name("tzdst"); nullableIntAdapter.toJson(writer, value.tzdst)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the final length: 21 characters of prefix, 8 of the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DataXDto").append(')')
    }
}
