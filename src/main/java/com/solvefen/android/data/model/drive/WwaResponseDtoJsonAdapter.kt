/*
 * Reads and writes WwaResponseDto as a JSON object with the keys wwa and resInfo, handing each
 * value to a nested Moshi adapter built once in the constructor. fromJson matches names against
 * the options table, whose order defines the indexes used in the when branches, and builds the DTO
 * after the object closes; toJson writes the two keys in a fixed order.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WwaResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WwaResponseDto>() {
    /**
     * Index 0 is wwa and index 1 is resInfo, so reordering these strings means changing the when
     * branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wwa", "resInfo")

    private val nullableListOfMapOfStringListOfIcaoDetailDtoAdapter:
        JsonAdapter<List<Map<String, List<IcaoDetailDto>>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
                Types.newParameterizedType(List::class.java, IcaoDetailDto::class.java))), emptySet(),
            "wwa")

    private val nullableResInfoDtoAdapter: JsonAdapter<ResInfoDto?> = moshi.adapter(ResInfoDto::class.java,
        emptySet(), "resInfo")

    override fun toString(): String = "GeneratedJsonAdapter(WwaResponseDto)"

    override fun fromJson(reader: JsonReader): WwaResponseDto {
        // A key absent from the input leaves its field null, and a repeated key keeps the last
        // value read.
        var wwa: List<Map<String, List<IcaoDetailDto>>>? = null
        var resInfo: ResInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wwa = nullableListOfMapOfStringListOfIcaoDetailDtoAdapter.fromJson(reader)
                1 -> resInfo = nullableResInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WwaResponseDto(
            wwa = wwa,
            resInfo = resInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: WwaResponseDto?) {
        if (value_ == null) {
            // Callers that need to write a possibly null DTO have to wrap this adapter, because it
            // never writes a JSON null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wwa")
        nullableListOfMapOfStringListOfIcaoDetailDtoAdapter.toJson(writer, value_.wwa)
        writer.name("resInfo")
        nullableResInfoDtoAdapter.toJson(writer, value_.resInfo)
        writer.endObject()
    }
}
