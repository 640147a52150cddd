/*
 * Reads and writes CycleDto as a JSON object holding a single cycle number through Moshi. Unlike
 * the Coordinates adapter, nothing here is required: a missing name or a JSON null both leave
 * cycle null, and unknown names are skipped.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CycleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CycleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cycle")

  /**
   * javaObjectType requests the boxed Long, matching the nullable property type.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cycle")

  override fun toString(): String = "GeneratedJsonAdapter(CycleDto)"

  override fun fromJson(reader: JsonReader): CycleDto {
    var cycle: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate replaces the earlier value, and an explicit null resets it to null.
        0 -> cycle = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CycleDto(
        cycle = cycle
    )
  }

  override fun toJson(writer: JsonWriter, value_: CycleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cycle")
    // The value is passed through as it is, null included, and how a null is written is left to
    // this adapter and the writer.
    nullableLongAdapter.toJson(writer, value_.cycle)
    writer.endObject()
  }
}
