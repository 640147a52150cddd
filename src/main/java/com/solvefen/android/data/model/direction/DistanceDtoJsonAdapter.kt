/*
 * Reads and writes DistanceDto as a JSON object with "text" and "value", delegating each value to
 * a nullable Moshi adapter. Each key found during fromJson clears a bit in a mask. When a key is
 * missing, the object is built through the Kotlin defaults constructor, so the missing property
 * takes its null default. That constructor is resolved once by reflection and cached.
 */
package com.solvefen.android.data.model.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DistanceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistanceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null value can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<DistanceDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DistanceDto)"

  override fun fromJson(reader: JsonReader): DistanceDto {
    var text: String? = null
    var value: Int? = null
    // Each key read clears its bit, whatever its value; unknown keys leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          value = nullableIntAdapter.fromJson(reader)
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
      return DistanceDto(text, value)
    } else {
      // The trailing Int parameter takes the mask, and the marker is passed as null; with only
      // text present, mask0 is -2 and value stays null.
      val localConstructor: Constructor<DistanceDto> = this.constructorRef ?:
          DistanceDto::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(text, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DistanceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
