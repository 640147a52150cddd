/*
 * Converts TimeDto to and from JSON with Moshi. fromJson walks the object's keys, matches each one
 * by index against a fixed name table and hands its value to a delegate adapter for that value
 * type. toJson writes all twenty fields back in the same order. Only temp is non-nullable, and
 * whether it was seen is tracked in a bit mask. That mask decides between the plain constructor
 * and a defaults constructor, which is found by reflection and cached across calls.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeDto>() {
  /**
   * The key order here fixes the indexes that selectName returns in fromJson. Inserting or
   * reordering a name means renumbering every branch of the when, and also the bit cleared for
   * temp (index 11).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "cld", "dewF", "et", "feelC", "feelF", "ice", "rh", "sIdx", "dpIdx", "st", "tIdx",
      "temp", "tempC", "wd", "wg", "ws", "wx", "fIdx", "wxtext", "wc")

  /**
   * All fields of one value type share one delegate; the trailing name is passed to Moshi for
   * messages about that field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cld")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "feelC")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ice")

  /**
   * Non-nullable delegate for temp, read as a primitive int; temp is the one field whose absence
   * changes how TimeDto is built.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "temp")

  private val nullableListOfWxDtoAdapter: JsonAdapter<List<WxDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WxDto::class.java), emptySet(),
      "wx")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "wxtext")

  @Volatile
  private var constructorRef: Constructor<TimeDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TimeDto)"

  override fun fromJson(reader: JsonReader): TimeDto {
    // Bit mask of parameters still to be defaulted. -1 sets every bit, and only reading temp
    // clears one (bit 11, 0x800), so after the loop it is either -1 or 0xfffff7ff (-2049).
    var result: Int = -1
    reader.beginObject()
    var cld: Int? = null
    var dewF: Int? = null
    var eTime: Int? = null
    var feelC: Double? = null
    var feelF: Int? = null
    var ice: Boolean? = null
    var rh: Int? = null
    var sIdx: Int? = null
    var dpIdx: Int? = null
    var st: Int? = null
    var tIdx: Int? = null
    // Placeholder so the argument list has a value when temp is absent; the mask then makes
    // TimeDto use its own default instead.
    var temp: Int? = 0
    var tempC: Double? = null
    var wd: Int? = null
    var wg: Int? = null
    var ws: Int? = null
    var wx: List<WxDto>? = null
    var fIdx: Int? = null
    var wxtext: String? = null
    var wc: Double? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, whose name and
      // whole value are then skipped. A key repeated in the input is read again, and the last
      // value wins.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> cld = this.nullableIntAdapter.fromJson(reader)
        1 -> dewF = this.nullableIntAdapter.fromJson(reader)
        2 -> eTime = this.nullableIntAdapter.fromJson(reader)
        3 -> feelC = this.nullableDoubleAdapter.fromJson(reader)
        4 -> feelF = this.nullableIntAdapter.fromJson(reader)
        5 -> ice = this.nullableBooleanAdapter.fromJson(reader)
        6 -> rh = this.nullableIntAdapter.fromJson(reader)
        7 -> sIdx = this.nullableIntAdapter.fromJson(reader)
        8 -> dpIdx = this.nullableIntAdapter.fromJson(reader)
        9 -> st = this.nullableIntAdapter.fromJson(reader)
        10 -> tIdx = this.nullableIntAdapter.fromJson(reader)
        11 -> {
          temp = this.intAdapter.fromJson(reader)
          // A JSON null for temp is rejected with a JsonDataException naming the field and the
          // reader's path, rather than stored.
          if (temp == null) {
            throw Util.unexpectedNull("temp", "temp", reader)
          }
          // Clear the default-value bit for "temp" (parameter 11) since it was present
          result = result and 0xfffff7ff.toInt()
        }
        12 -> tempC = this.nullableDoubleAdapter.fromJson(reader)
        13 -> wd = this.nullableIntAdapter.fromJson(reader)
        14 -> wg = this.nullableIntAdapter.fromJson(reader)
        15 -> ws = this.nullableIntAdapter.fromJson(reader)
        16 -> wx = this.nullableListOfWxDtoAdapter.fromJson(reader)
        17 -> fIdx = this.nullableIntAdapter.fromJson(reader)
        18 -> wxtext = this.nullableStringAdapter.fromJson(reader)
        19 -> wc = this.nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This holds only when temp was read, so every value is known and the ordinary constructor is
    // called directly. temp!! cannot fail here because a null value would already have thrown.
    return if (result == 0xfffff7ff.toInt()) {
      TimeDto(
          cld = cld,
          dewF = dewF,
          et = eTime,
          feelC = feelC,
          feelF = feelF,
          ice = ice,
          rh = rh,
          sIdx = sIdx,
          dpIdx = dpIdx,
          st = st,
          tIdx = tIdx,
          temp = temp!!,
          tempC = tempC,
          wd = wd,
          wg = wg,
          ws = ws,
          wx = wx,
          fIdx = fIdx,
          wxtext = wxtext,
          wc = wc
      )
    } else {
      // "temp" was missing: use the synthetic defaults constructor with the bit mask
      val localConstructor: Constructor<TimeDto> = this.constructorRef ?:
          TimeDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.java, Double::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup signature lists the twenty field types (temp as a primitive int), then the
        // int mask and the marker type. It must match TimeDto's declared parameters or
        // getDeclaredConstructor throws. Storing the result means only the first object without
        // temp pays for the reflection.
        this.constructorRef = it
      }
      // Arguments follow the same order, then the mask, then null for the marker slot. The mask is
      // still -1 here, so temp's bit is set and TimeDto's declared default replaces the
      // placeholder 0.
      localConstructor.newInstance(cld, dewF, eTime, feelC, feelF, ice, rh, sIdx, dpIdx, st, tIdx,
          temp, tempC, wd, wg, ws, wx, fIdx, wxtext, wc, result, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeDto?) {
    if (value_ == null) {
      // A null TimeDto is refused here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each nullable field goes through its
    // nullable delegate and the writer's own null handling.
    writer.beginObject()
    writer.name("cld")
    this.nullableIntAdapter.toJson(writer, value_.cld)
    writer.name("dewF")
    this.nullableIntAdapter.toJson(writer, value_.dewF)
    writer.name("et")
    this.nullableIntAdapter.toJson(writer, value_.et)
    writer.name("feelC")
    this.nullableDoubleAdapter.toJson(writer, value_.feelC)
    writer.name("feelF")
    this.nullableIntAdapter.toJson(writer, value_.feelF)
    writer.name("ice")
    this.nullableBooleanAdapter.toJson(writer, value_.ice)
    writer.name("rh")
    this.nullableIntAdapter.toJson(writer, value_.rh)
    writer.name("sIdx")
    this.nullableIntAdapter.toJson(writer, value_.sIdx)
    writer.name("dpIdx")
    this.nullableIntAdapter.toJson(writer, value_.dpIdx)
    writer.name("st")
    this.nullableIntAdapter.toJson(writer, value_.st)
    writer.name("tIdx")
    this.nullableIntAdapter.toJson(writer, value_.tIdx)
    writer.name("temp")
    // temp always gets a number because the field is non-nullable.
    this.intAdapter.toJson(writer, value_.temp)
    writer.name("tempC")
    this.nullableDoubleAdapter.toJson(writer, value_.tempC)
    writer.name("wd")
    this.nullableIntAdapter.toJson(writer, value_.wd)
    writer.name("wg")
    this.nullableIntAdapter.toJson(writer, value_.wg)
    writer.name("ws")
    this.nullableIntAdapter.toJson(writer, value_.ws)
    writer.name("wx")
    this.nullableListOfWxDtoAdapter.toJson(writer, value_.wx)
    writer.name("fIdx")
    this.nullableIntAdapter.toJson(writer, value_.fIdx)
    writer.name("wxtext")
    this.nullableStringAdapter.toJson(writer, value_.wxtext)
    writer.name("wc")
    this.nullableDoubleAdapter.toJson(writer, value_.wc)
    writer.endObject()
  }
}
