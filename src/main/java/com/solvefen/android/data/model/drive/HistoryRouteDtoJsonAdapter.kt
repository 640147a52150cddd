/*
 * Converts HistoryRouteDto to and from a JSON object with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per distinct field type. fromJson reads keys in any order into
 * nullable locals and builds the object only once all ten keys have been seen. toJson writes the
 * same ten keys in constructor order. A JSON null fails as soon as it is read, a missing key fails
 * after the object closes, and unknown keys are skipped.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [HistoryRouteDto].
 */
public class HistoryRouteDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryRouteDto>() {
  /**
   * selectName returns a position in this list, so the order must match the 0 to 9 branches in
   * fromJson; for example, "wp" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "endCoordinates", "wp",
      "waypoints", "isLoadedFromGPX", "isNew", "searchID", "selectedIndex", "startCoordinates",
      "type")

  /**
   * One adapter serves all six String fields; the field name passed here only labels lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Shared by endCoordinates and startCoordinates.
   */
  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
      emptySet(), "endCoordinates")

  private val waypointsAdapter: JsonAdapter<Waypoints> = moshi.adapter(Waypoints::class.java,
      emptySet(), "wp")

  /**
   * A parameterized type lets Moshi resolve List<Waypoints> instead of a raw List, whose elements
   * would not be decoded as Waypoints.
   */
  private val listOfWaypointsAdapter: JsonAdapter<List<Waypoints>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Waypoints::class.java), emptySet(),
      "waypoints")

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(HistoryRouteDto)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HistoryRouteDto").append(')') }

  public override fun fromJson(reader: JsonReader): HistoryRouteDto = reader.run {
    // Each local stays null until its key is read, so a null left after the loop means the key
    // never appeared.
    var address: String? = null
    var endCoordinates: Coordinates? = null
    var wp: Waypoints? = null
    var waypoints: List<Waypoints>? = null
    var isLoadedFromGPX: String? = null
    var isNew: String? = null
    var searchID: String? = null
    var selectedIndex: String? = null
    var startCoordinates: Coordinates? = null
    var type: String? = null
    // The input must be a JSON object, because beginObject fails on any other token.
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // A delegate returns null only for a JSON null, which is rejected here with the field name
        // and reader path. A repeated key simply overwrites the earlier value.
        0 -> address = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("address",
            "address", this)
        1 -> endCoordinates = coordinatesAdapter.fromJson(this) ?: throw Util.unexpectedNull("endCoordinates",
            "endCoordinates", this)
        2 -> wp = waypointsAdapter.fromJson(this) ?: throw Util.unexpectedNull("wp", "wp", this)
        3 -> waypoints = listOfWaypointsAdapter.fromJson(this) ?: throw Util.unexpectedNull("waypoints",
            "waypoints", this)
        4 -> isLoadedFromGPX = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("isLoadedFromGPX",
            "isLoadedFromGPX", this)
        5 -> isNew = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("isNew", "isNew",
            this)
        6 -> searchID = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("searchID",
            "searchID", this)
        7 -> selectedIndex = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("selectedIndex",
            "selectedIndex", this)
        8 -> startCoordinates = coordinatesAdapter.fromJson(this) ?: throw Util.unexpectedNull("startCoordinates",
            "startCoordinates", this)
        9 -> type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipName leaves the value pending, so skipValue must follow it to move past the value,
          // including any nested object or array.
          skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is left after this object.
    endObject()
    // Each elvis catches a key absent from the input; for example, JSON without "type" passes the
    // loop and fails here through missingProperty.
    HistoryRouteDto(
        address = address ?: throw Util.missingProperty("address", "address", this),
        endCoordinates = endCoordinates ?: throw Util.missingProperty("endCoordinates",
            "endCoordinates", this),
        wp = wp ?: throw Util.missingProperty("wp", "wp", this),
        waypoints = waypoints ?: throw Util.missingProperty("waypoints", "waypoints", this),
        isLoadedFromGPX = isLoadedFromGPX ?: throw Util.missingProperty("isLoadedFromGPX",
            "isLoadedFromGPX", this),
        isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", this),
        searchID = searchID ?: throw Util.missingProperty("searchID", "searchID", this),
        selectedIndex = selectedIndex ?: throw Util.missingProperty("selectedIndex",
            "selectedIndex", this),
        startCoordinates = startCoordinates ?: throw Util.missingProperty("startCoordinates",
            "startCoordinates", this),
        type = type ?: throw Util.missingProperty("type", "type", this)
    )
  }

  /**
   * All ten keys are always written. A null value_ is refused, so callers with nullable values
   * must wrap this adapter in nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: HistoryRouteDto?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in constructor order, not input order. A read-then-write round trip can
    // therefore reorder keys, and it drops any unknown keys that fromJson skipped.
    beginObject()
    name("address")
    stringAdapter.toJson(writer, value_.address)
    name("endCoordinates")
    coordinatesAdapter.toJson(writer, value_.endCoordinates)
    name("wp")
    waypointsAdapter.toJson(writer, value_.wp)
    name("waypoints")
    listOfWaypointsAdapter.toJson(writer, value_.waypoints)
    name("isLoadedFromGPX")
    stringAdapter.toJson(writer, value_.isLoadedFromGPX)
    name("isNew")
    stringAdapter.toJson(writer, value_.isNew)
    name("searchID")
    stringAdapter.toJson(writer, value_.searchID)
    name("selectedIndex")
    stringAdapter.toJson(writer, value_.selectedIndex)
    name("startCoordinates")
    coordinatesAdapter.toJson(writer, value_.startCoordinates)
    name("type")
    stringAdapter.toJson(writer, value_.type)
    endObject()
  }
}
