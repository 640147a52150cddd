/*
 * Reads and writes PurchaseSubscriptionDto as a JSON object for Moshi, with one nullable Int
 * adapter serving status and one nullable String adapter serving sim, msg and key. fromJson fills
 * four local fields, each starting at null, from whichever known names appear, skips the rest, and
 * builds the DTO after the closing brace. toJson writes all four names in a fixed order.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PurchaseSubscriptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseSubscriptionDto>() {
  /**
   * Each name's position in this list is the index that selectName returns, and the when in
   * fromJson matches on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "sim", "msg", "key")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sim")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PurchaseSubscriptionDto").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseSubscriptionDto {
    var status: Int? = null
    var sim: String? = null
    var msg: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in the options, such as an extra "token" field, and
      // both that name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> status = nullableIntAdapter.fromJson(reader)
        1 -> sim = nullableStringAdapter.fromJson(reader)
        2 -> msg = nullableStringAdapter.fromJson(reader)
        3 -> key = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseSubscriptionDto(
        status = status,
        sim = sim,
        msg = msg,
        key = key
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseSubscriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("sim")
    nullableStringAdapter.toJson(writer, value_.sim)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
