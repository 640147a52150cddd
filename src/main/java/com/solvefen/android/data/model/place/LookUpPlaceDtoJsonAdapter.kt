/*
 * Reads and writes LookUpPlaceDto with no required keys, so fromJson never throws for a missing or
 * null features or type. Each element of the features array is parsed through the FeatureDto
 * adapter. As a result, one invalid feature makes the whole lookup fail.
 */
package com.solvefen.android.data.model.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LookUpPlaceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LookUpPlaceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("features", "type")

    /**
     * The list type is built from List and FeatureDto, so Moshi pairs its collection adapter with
     * the FeatureDto adapter.
     */
    private val nullableListOfFeatureDtoAdapter: JsonAdapter<List<FeatureDto>?> = moshi.adapter<List<FeatureDto>?>(
        Types.newParameterizedType(List::class.java, FeatureDto::class.java),
        emptySet(), "features",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "type",
    )

    override fun toString(): String = "GeneratedJsonAdapter(LookUpPlaceDto)"

    override fun fromJson(reader: JsonReader): LookUpPlaceDto {
        var features: List<FeatureDto>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and an absent key both leave features null.
                0 -> features = nullableListOfFeatureDtoAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LookUpPlaceDto(
            features = features,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LookUpPlaceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        nullableListOfFeatureDtoAdapter.toJson(writer, value_.features)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
