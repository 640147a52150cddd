/*
 * Reads and writes IcaoDetailDto as a JSON object for Moshi. fromJson walks the object's names,
 * matches each one against a fixed option list and hands its value to a shared nullable Double or
 * String adapter. toJson writes the same six names back in that fixed order. Both value adapters
 * are built once, from the Moshi instance passed to the constructor.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class IcaoDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IcaoDetailDto>() {
  /**
   * The position of each name here is the branch number in fromJson, so reordering this list would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("et", "hazard", "st", "typ",
      "lat", "lng")

  /**
   * The boxed Double type lets a JSON null be read as null, and this one adapter serves et, st,
   * lat and lng.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "et")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hazard")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IcaoDetailDto").append(')') }

  public override fun fromJson(reader: JsonReader): IcaoDetailDto {
    var et: Double? = null
    var hazard: String? = null
    var st: Double? = null
    var typ: String? = null
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name keeps its last value, and a name absent from the object leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> et = nullableDoubleAdapter.fromJson(reader)
        1 -> hazard = nullableStringAdapter.fromJson(reader)
        2 -> st = nullableDoubleAdapter.fromJson(reader)
        3 -> typ = nullableStringAdapter.fromJson(reader)
        4 -> lat = nullableDoubleAdapter.fromJson(reader)
        5 -> lng = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IcaoDetailDto(
        et = et,
        hazard = hazard,
        st = st,
        typ = typ,
        lat = lat,
        lng = lng
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IcaoDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("et")
    nullableDoubleAdapter.toJson(writer, value_.et)
    writer.name("hazard")
    nullableStringAdapter.toJson(writer, value_.hazard)
    writer.name("st")
    nullableDoubleAdapter.toJson(writer, value_.st)
    writer.name("typ")
    nullableStringAdapter.toJson(writer, value_.typ)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
