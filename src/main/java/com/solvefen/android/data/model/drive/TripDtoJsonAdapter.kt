/*
 * Converts TripDto to and from JSON with Moshi, using two shared delegates: one for nullable Ints
 * and one for nullable Doubles. fromJson matches keys by their index in a fixed name table and
 * assigns each value to its field. Every field is nullable and has no default, so a missing key
 * simply stays null and the constructor is called directly, with no bit mask or reflection. toJson
 * writes the eight fields back in the same order.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripDto>() {
  /**
   * These indexes must match the when branches in fromJson, from enIdx at 0 to perp at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enIdx", "eta", "id", "lat",
      "lng", "miles", "perct", "perp")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "enIdx")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(TripDto)"

  override fun fromJson(reader: JsonReader): TripDto {
    reader.beginObject()
    var enIdx: Int? = null
    var eta: Int? = null
    var id: Int? = null
    var lat: Double? = null
    var lng: Double? = null
    var miles: Int? = null
    var perct: Double? = null
    var perp: Double? = null
    while (reader.hasNext()) {
      // An unknown key (-1) has its name and value skipped; a repeated key overwrites the earlier
      // value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> enIdx = this.nullableIntAdapter.fromJson(reader)
        1 -> eta = this.nullableIntAdapter.fromJson(reader)
        2 -> id = this.nullableIntAdapter.fromJson(reader)
        3 -> lat = this.nullableDoubleAdapter.fromJson(reader)
        4 -> lng = this.nullableDoubleAdapter.fromJson(reader)
        5 -> miles = this.nullableIntAdapter.fromJson(reader)
        6 -> perct = this.nullableDoubleAdapter.fromJson(reader)
        7 -> perp = this.nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TripDto(
        enIdx = enIdx,
        eta = eta,
        id = id,
        lat = lat,
        lng = lng,
        miles = miles,
        perct = perct,
        perp = perp
    )
  }

  override fun toJson(writer: JsonWriter, value_: TripDto?) {
    // A null TripDto is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is written under its key even when null, through the nullable delegate and the
    // writer's null handling.
    writer.beginObject()
    writer.name("enIdx")
    this.nullableIntAdapter.toJson(writer, value_.enIdx)
    writer.name("eta")
    this.nullableIntAdapter.toJson(writer, value_.eta)
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("lat")
    this.nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    this.nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("miles")
    this.nullableIntAdapter.toJson(writer, value_.miles)
    writer.name("perct")
    this.nullableDoubleAdapter.toJson(writer, value_.perct)
    writer.name("perp")
    this.nullableDoubleAdapter.toJson(writer, value_.perp)
    writer.endObject()
  }
}
