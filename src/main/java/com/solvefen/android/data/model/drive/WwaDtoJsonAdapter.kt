/*
 * Reads and writes WwaDto as a JSON object whose only recognized key is "data", mapping string
 * keys to lists of IcaoDetailDto. The nested map adapter is built once from Moshi, which also
 * supplies the element adapter for IcaoDetailDto, and both fromJson and toJson use it.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WwaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WwaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableMapOfStringListOfIcaoDetailDtoAdapter: JsonAdapter<Map<String, List<IcaoDetailDto>>?>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, IcaoDetailDto::class.java)), emptySet(),
      "data")

  override fun toString(): String = "GeneratedJsonAdapter(WwaDto)"

  override fun fromJson(reader: JsonReader): WwaDto {
    var data: Map<String, List<IcaoDetailDto>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the Waypoints adapter there is no null check here or at construction: a JSON null
        // and an absent "data" key both leave data as null.
        0 -> data = nullableMapOfStringListOfIcaoDetailDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WwaDto(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: WwaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // A null map is passed straight to the adapter, which writes a JSON null rather than failing.
    nullableMapOfStringListOfIcaoDetailDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
