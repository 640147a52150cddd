/*
 * Reads and writes ResInformationDto as a JSON object through Moshi. fromJson matches each key by
 * its index in the options table, keeps the value in a local, and builds the DTO when the object
 * ends. toJson writes the three keys in a fixed order. Both Int fields share one adapter.
 */
package com.solvefen.android.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResInformationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResInformationDto>() {
  /**
   * These positions are the indices used in fromJson: ins is 0, msg 1, statCode 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ins",
      "msg", "statCode")

  /**
   * The boxed Integer type lets the adapter return null for a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "ins")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(ResInformationDto): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResInformationDto").append(')') }

  override fun fromJson(reader: JsonReader): ResInformationDto {
    reader.beginObject()
    // A key missing from the input leaves its local null, and a repeated key overwrites the
    // earlier value.
    var ins: Int? = null
    var msg: String? = null
    var statCode: Int? = null
    while (reader.hasNext()) {
      // selectName gives -1 for a key not in options and leaves that name unread, so the -1 branch
      // must skip both name and value.
      when (reader.selectName(options)) {
        0 -> ins = nullableIntAdapter.fromJson(reader)
        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> statCode = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResInformationDto(
        ins = ins,
        msg = msg,
        statCode = statCode,
    )
  }

  override fun toJson(writer: JsonWriter, value: ResInformationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ins")
    nullableIntAdapter.toJson(writer, value.ins)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("statCode")
    nullableIntAdapter.toJson(writer, value.statCode)
    writer.endObject()
  }
}
