/*
 * Reads and writes NdfdDto as a JSON object for Moshi. It uses an Int adapter for icao and a list
 * adapter for times that passes each element to the adapter Moshi holds for TimeDto. Names other
 * than icao and times are skipped on read.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NdfdDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NdfdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icao", "times")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "icao")

  /**
   * The parameterized List<TimeDto> type lets Moshi build the element adapter, and because this
   * runs in the constructor, an adapter for TimeDto must be obtainable when this adapter is
   * created.
   */
  private val nullableListOfTimeDtoAdapter: JsonAdapter<List<TimeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeDto::class.java), emptySet(), "times")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NdfdDto").append(')') }

  public override fun fromJson(reader: JsonReader): NdfdDto {
    var icao: Int? = null
    var times: List<TimeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icao = nullableIntAdapter.fromJson(reader)
        1 -> times = nullableListOfTimeDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NdfdDto(
        icao = icao,
        times = times
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NdfdDto?) {
    // Only a non-null DTO can be written, while a null icao or times inside it goes through the
    // nullable adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icao")
    nullableIntAdapter.toJson(writer, value_.icao)
    writer.name("times")
    nullableListOfTimeDtoAdapter.toJson(writer, value_.times)
    writer.endObject()
  }
}
