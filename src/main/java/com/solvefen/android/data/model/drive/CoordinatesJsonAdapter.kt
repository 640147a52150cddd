/*
 * Converts Coordinates to and from a JSON object through Moshi; all thirteen fields are required
 * and non-null. Reading matches each name against a fixed options table by position. It passes the
 * value to one of four per-type adapters built once in the constructor and stores the result in a
 * local nullable slot. Only after the closing brace does it check that every slot was filled.
 * Writing emits the same thirteen names in the same order, and unknown names are skipped on read
 * rather than rejected.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinatesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Coordinates>() {
  /**
   * The order of these names fixes the index selectName returns, so 0 is cityName and 12 is
   * timeZoneAbbreviation; inserting or reordering a name here means renumbering every branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName",
      "coordinateLoadingType", "coordinateType", "country", "icao", "index", "isLoadedFromGPX",
      "latitude", "longitude", "name", "otherName", "shouldWaypointBeCountedInRoute",
      "timeZoneAbbreviation")

  /**
   * Shared by the six string fields: cityName, coordinateType, country, name, otherName and
   * timeZoneAbbreviation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityName")

  /**
   * Shared by the three Int fields: coordinateLoadingType, icao and index.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "coordinateLoadingType")

  /**
   * Shared by isLoadedFromGPX and shouldWaypointBeCountedInRoute.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLoadedFromGPX")

  /**
   * Shared by latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(Coordinates)"

  /**
   * Every slot starts as null so that a name never seen can be told apart from a read value. A
   * JSON null that is present throws unexpectedNull at once, while an absent name throws
   * missingProperty only after endObject. A repeated name overwrites the earlier value. For
   * example, {"latitude":1.5} alone fails with missingProperty for cityName, the first property
   * checked.
   */
  override fun fromJson(reader: JsonReader): Coordinates {
    var cityName: String? = null
    var coordinateLoadingType: Int? = null
    var coordinateType: String? = null
    var country: String? = null
    var icao: Int? = null
    var index: Int? = null
    var isLoadedFromGPX: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var otherName: String? = null
    var shouldWaypointBeCountedInRoute: Boolean? = null
    var timeZoneAbbreviation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
            "cityName", reader)
        1 -> coordinateLoadingType = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coordinateLoadingType", "coordinateLoadingType", reader)
        2 -> coordinateType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coordinateType", "coordinateType", reader)
        3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        4 -> icao = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icao", "icao", reader)
        5 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        6 -> isLoadedFromGPX = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isLoadedFromGPX", "isLoadedFromGPX", reader)
        7 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        8 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        9 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        10 -> otherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherName",
            "otherName", reader)
        11 -> shouldWaypointBeCountedInRoute = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shouldWaypointBeCountedInRoute",
            "shouldWaypointBeCountedInRoute", reader)
        12 -> timeZoneAbbreviation = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeZoneAbbreviation", "timeZoneAbbreviation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, even a nested object or array, so the loop resumes
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in argument order, so when several are missing the error names the
    // first one in this list.
    return Coordinates(
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        coordinateLoadingType = coordinateLoadingType ?: throw
            Util.missingProperty("coordinateLoadingType", "coordinateLoadingType", reader),
        coordinateType = coordinateType ?: throw
            Util.missingProperty("coordinateType", "coordinateType", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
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
        timeZoneAbbreviation = timeZoneAbbreviation ?: throw
            Util.missingProperty("timeZoneAbbreviation", "timeZoneAbbreviation", reader)
    )
  }

  /**
   * Every property is written, in the same order as the options table, so output from here read
   * back by fromJson fills all thirteen slots.
   */
  override fun toJson(writer: JsonWriter, value_: Coordinates?) {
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
    writer.name("icao")
    intAdapter.toJson(writer, value_.icao)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("isLoadedFromGPX")
    booleanAdapter.toJson(writer, value_.isLoadedFromGPX)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("otherName")
    stringAdapter.toJson(writer, value_.otherName)
    writer.name("shouldWaypointBeCountedInRoute")
    booleanAdapter.toJson(writer, value_.shouldWaypointBeCountedInRoute)
    writer.name("timeZoneAbbreviation")
    stringAdapter.toJson(writer, value_.timeZoneAbbreviation)
    writer.endObject()
  }
}
