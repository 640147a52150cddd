/*
 * Streams DriveCityDto to and from a JSON object whose only read key is data, passing the list to
 * a Moshi list adapter and skipping every other key.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.Moshi

class DriveCityDtoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<DriveCityDto>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("data")

    /**
     * The parameterized List type makes Moshi build a list adapter whose elements use DataXDto's
     * own adapter; "data" is only used to label errors.
     */
    private val nullableListOfNullableDataXDtoAdapter =
        moshi.adapter<List<DataXDto?>?>(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                DataXDto::class.java
            ),
            emptySet(),
            "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DriveCityDto)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): DriveCityDto {
        var dataValue: List<DataXDto?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataValue = nullableListOfNullableDataXDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriveCityDto(dataValue)
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: DriveCityDto?
    ) {
        // A null DTO throws instead of being written as JSON null, so nullable use needs nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfNullableDataXDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
