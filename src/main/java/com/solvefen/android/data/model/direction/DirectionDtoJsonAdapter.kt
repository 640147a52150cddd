/*
 * Converts DirectionDto to and from a JSON object keyed "routes" and "status", handing each value
 * to a Moshi adapter fetched at construction. fromJson tracks in a bitmask which keys appeared.
 * Unless both did, it builds the object through Kotlin's defaults constructor, so absent keys get
 * the class defaults. That constructor is found by reflection once and then cached.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DirectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("routes",
      "status")

  private val nullableListOfRouteDtoAdapter: JsonAdapter<List<RouteDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RouteDto::class.java),
      emptySet(), "routes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Cached lazily; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DirectionDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DirectionDto)"

  override fun fromJson(reader: JsonReader): DirectionDto {
    var routes: List<RouteDto>? = null
    var status: String? = null
    // Starts with all bits set; reading a key clears its bit even when the value is JSON null, so
    // an explicit null is kept rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index into options; for a repeated key the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          routes = nullableListOfRouteDtoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4: both properties were present, so no defaults are needed
    if (mask0 == -4) {
      return DirectionDto(routes, status)
    } else {
      // With only routes present, mask0 is -2 and bit 1 stays set, so status gets its default
      // empty string.
      val localConstructor: Constructor<DirectionDto> = this.constructorRef ?:
          DirectionDto::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(routes, status, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DirectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routes")
    nullableListOfRouteDtoAdapter.toJson(writer, value_.routes)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
