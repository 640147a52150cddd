/*
 * Reads and writes GPXFile as a JSON object whose single required key, historyRoutes, holds a list
 * that is parsed by a delegate adapter for List<HistoryRouteDto>.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GPXFileJsonAdapter(moshi: Moshi) : JsonAdapter<GPXFile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("historyRoutes")

    /**
     * The parameterized type lets Moshi choose a list adapter whose element adapter is the one for
     * HistoryRouteDto.
     */
    private val listOfHistoryRouteDtoAdapter: JsonAdapter<List<HistoryRouteDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HistoryRouteDto::class.java),
            emptySet(),
            "historyRoutes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(GPXFile)"

    override fun fromJson(reader: JsonReader): GPXFile {
        var historyRoutes: List<HistoryRouteDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for historyRoutes fails here with unexpectedNull, because
                // the property is non-nullable.
                0 -> {
                    historyRoutes = listOfHistoryRouteDtoAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("historyRoutes", "historyRoutes", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty fails instead; unknown keys were skipped
        // above without error.
        return GPXFile(
            historyRoutes = historyRoutes ?: throw Util.missingProperty("historyRoutes", "historyRoutes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GPXFile?) {
        // A null GPXFile throws instead of being written as JSON null, so callers who need that
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("historyRoutes")
        listOfHistoryRouteDtoAdapter.toJson(writer, value.historyRoutes)
        writer.endObject()
    }
}
