/*
 * Converts SigmentDto to and from a JSON object with Moshi. fromJson walks the keys, maps each to
 * a branch by its index in the options table, keeps the value in a local, and builds the DTO after
 * endObject. toJson writes all twelve keys in that same order. Three adapters are shared by type:
 * strings, boxed ints and the nested poly list.
 */
package com.solvefen.android.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SigmentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SigmentDto>() {
  /**
   * This order sets the indices in fromJson, so adding or moving a key means renumbering the when
   * branches: ceiling is 0, poly 6, type 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ceiling",
      "ed", "end", "floor", "icao", "idx", "poly", "sd", "sevIdx", "severity",
      "start", "type")

  /**
   * One adapter serves ceiling, severity and type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ceiling")

  /**
   * Shared by the eight Int fields. The boxed type lets a JSON null come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "ed")

  /**
   * Builds the type List<List<Double>>, so each inner array, such as [12.5, 45.0], is read as a
   * list of boxed doubles.
   */
  private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
      emptySet(), "poly")

  /**
   * The capacity 32 is the exact length of GeneratedJsonAdapter(SigmentDto): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SigmentDto").append(')') }

  override fun fromJson(reader: JsonReader): SigmentDto {
    reader.beginObject()
    var ceiling: String? = null
    var ed: Int? = null
    var end: Int? = null
    var floor: Int? = null
    var icao: Int? = null
    var idx: Int? = null
    var poly: List<List<Double>>? = null
    var sd: Int? = null
    var sevIdx: Int? = null
    var severity: String? = null
    var start: Int? = null
    var type: String? = null
    while (reader.hasNext()) {
      // An unknown key gives -1 and leaves its name unread, which is why that branch skips both
      // the name and the value.
      when (reader.selectName(options)) {
        0 -> ceiling = nullableStringAdapter.fromJson(reader)
        1 -> ed = nullableIntAdapter.fromJson(reader)
        2 -> end = nullableIntAdapter.fromJson(reader)
        3 -> floor = nullableIntAdapter.fromJson(reader)
        4 -> icao = nullableIntAdapter.fromJson(reader)
        5 -> idx = nullableIntAdapter.fromJson(reader)
        6 -> poly = nullableListOfListOfDoubleAdapter.fromJson(reader)
        7 -> sd = nullableIntAdapter.fromJson(reader)
        8 -> sevIdx = nullableIntAdapter.fromJson(reader)
        9 -> severity = nullableStringAdapter.fromJson(reader)
        10 -> start = nullableIntAdapter.fromJson(reader)
        11 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SigmentDto(
        ceiling = ceiling,
        ed = ed,
        end = end,
        floor = floor,
        icao = icao,
        idx = idx,
        poly = poly,
        sd = sd,
        sevIdx = sevIdx,
        severity = severity,
        start = start,
        type = type,
    )
  }

  override fun toJson(writer: JsonWriter, value: SigmentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and each value goes to the adapter
    // for its type.
    writer.beginObject()
    writer.name("ceiling")
    nullableStringAdapter.toJson(writer, value.ceiling)
    writer.name("ed")
    nullableIntAdapter.toJson(writer, value.ed)
    writer.name("end")
    nullableIntAdapter.toJson(writer, value.end)
    writer.name("floor")
    nullableIntAdapter.toJson(writer, value.floor)
    writer.name("icao")
    nullableIntAdapter.toJson(writer, value.icao)
    writer.name("idx")
    nullableIntAdapter.toJson(writer, value.idx)
    writer.name("poly")
    nullableListOfListOfDoubleAdapter.toJson(writer, value.poly)
    writer.name("sd")
    nullableIntAdapter.toJson(writer, value.sd)
    writer.name("sevIdx")
    nullableIntAdapter.toJson(writer, value.sevIdx)
    writer.name("severity")
    nullableStringAdapter.toJson(writer, value.severity)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value.start)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
