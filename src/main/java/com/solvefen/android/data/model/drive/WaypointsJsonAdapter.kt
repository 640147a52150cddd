/*
 * Converts Waypoints to and from a JSON object with fifteen keys, sharing one String, one Int and
 * one Boolean adapter obtained from Moshi at construction. fromJson matches each incoming key to a
 * position in the options table, stores the value in a local, and builds the Waypoints only after
 * the closing brace, so key order in the input does not matter. toJson writes every field back in
 * the same order as that table.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WaypointsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Waypoints>() {
  /**
   * Positions in this table are the numbers selectName returns and the when branches in fromJson
   * match on, so inserting or reordering a name requires renumbering those branches; a name absent
   * from the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "coordinateLoadingType",
      "coordinateType", "country", "displayName", "icao", "index", "isLoadedFromGPX", "latitude",
      "longitude", "name", "otherName", "shouldWaypointBeCountedInRoute", "time",
      "timeZoneAbbreviation")

  /**
   * Shared by all nine string-typed fields, including latitude and longitude, which are therefore
   * written back as JSON strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "coordinateLoadingType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLoadedFromGPX")

  override fun toString(): String = "GeneratedJsonAdapter(Waypoints)"

  /**
   * Rejects an explicit JSON null for any key at the moment it is read, and a key that never
   * appears only after the whole object is consumed; both cases throw through Moshi's Util
   * helpers, naming the field and the reader path.
   */
  override fun fromJson(reader: JsonReader): Waypoints {
    // Null here means the key has not been seen yet; if a key appears twice, the later value
    // overwrites the earlier one.
    var cityName: String? = null
    var coordinateLoadingType: Int? = null
    var coordinateType: String? = null
    var country: String? = null
    var displayName: String? = null
    var icao: Int? = null
    var index: Int? = null
    var isLoadedFromGPX: Boolean? = null
    var latitude: String? = null
    var longitude: String? = null
    var name: String? = null
    var otherName: String? = null
    var shouldWaypointBeCountedInRoute: Boolean? = null
    var time: Int? = null
    var timeZoneAbbreviation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"icao": 7, "foo": 1} selectName returns 5 for icao, so icao becomes 7, then
      // -1 for foo, which is skipped; the object still fails afterwards because the other fourteen
      // keys are missing.
      when (reader.selectName(options)) {
        0 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
            "cityName", reader)
        1 -> coordinateLoadingType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinateLoadingType", "coordinateLoadingType", reader)
        2 -> coordinateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinateType", "coordinateType", reader)
        3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        4 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        5 -> icao = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icao", "icao", reader)
        6 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        7 -> isLoadedFromGPX = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isLoadedFromGPX", "isLoadedFromGPX", reader)
        8 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        9 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        10 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        11 -> otherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherName",
            "otherName", reader)
        12 -> shouldWaypointBeCountedInRoute = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shouldWaypointBeCountedInRoute",
            "shouldWaypointBeCountedInRoute", reader)
        13 -> time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        14 -> timeZoneAbbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timeZoneAbbreviation", "timeZoneAbbreviation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, including any nested objects or arrays, after skipName
          // just above consumed the unmatched name that selectName left in place.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whichever
    // parser called in.
    reader.endObject()
    // Every field is required: any local still null at this point throws a missing-property error,
    // so the Waypoints constructor never receives a null.
    return Waypoints(
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        coordinateLoadingType = coordinateLoadingType ?: throw
            Util.missingProperty("coordinateLoadingType", "coordinateLoadingType", reader),
        coordinateType = coordinateType ?: throw Util.missingProperty("coordinateType",
            "coordinateType", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        icao = icao ?: throw Util.missingProperty("icao", "icao", reader),
        index = index ?: throw Util.missingProperty("index", "index", reader),
        isLoadedFromGPX = isLoadedFromGPX ?: throw Util.missingProperty("isLoadedFromGPX",
            "isLoadedFromGPX", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        otherName = otherName ?: throw Util.missingProperty("otherName", "otherName", reader),
        shouldWaypointBeCountedInRoute = shouldWaypointBeCountedInRoute ?: throw
            Util.missingProperty("shouldWaypointBeCountedInRoute",
            "shouldWaypointBeCountedInRoute", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        timeZoneAbbreviation = timeZoneAbbreviation ?: throw
            Util.missingProperty("timeZoneAbbreviation", "timeZoneAbbreviation", reader)
    )
  }

  /**
   * Writes all fifteen keys unconditionally in options-table order; a null Waypoints is refused,
   * and callers that need to write null must use this adapter's nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Waypoints?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("coordinateLoadingType")
    intAdapter.toJson(writer, value_.coordinateLoadingType)
    writer.name("coordinateType")
    stringAdapter.toJson(writer, value_.coordinateType)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("icao")
    intAdapter.toJson(writer, value_.icao)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("isLoadedFromGPX")
    booleanAdapter.toJson(writer, value_.isLoadedFromGPX)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("otherName")
    stringAdapter.toJson(writer, value_.otherName)
    writer.name("shouldWaypointBeCountedInRoute")
    booleanAdapter.toJson(writer, value_.shouldWaypointBeCountedInRoute)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("timeZoneAbbreviation")
    stringAdapter.toJson(writer, value_.timeZoneAbbreviation)
    writer.endObject()
  }
}
