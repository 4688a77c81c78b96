/*
 * Converts between JSON and OptUpScoreWrapperResponse with Moshi, handing the single nested data
 * object to the OptUpScoresResponse adapter obtained from the Moshi instance. fromJson reads only
 * the data key and skips every other key along with its value. Because the property has no
 * default, no mask or reflective constructor is needed, and the constructor is called directly.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OptUpScoreWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptUpScoreWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val optUpScoresResponseAdapter: JsonAdapter<OptUpScoresResponse> =
            moshi.adapter(OptUpScoresResponse::class.java, emptySet(), "data")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OptUpScoreWrapperResponse").append(')') }

    override fun fromJson(reader: JsonReader): OptUpScoreWrapperResponse {
        var data_: OptUpScoresResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails with unexpectedNull; if the data key appears more
                    // than once, the last value is kept.
                    data_ = optUpScoresResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a data key, such as {}, fails here with missingProperty.
        return OptUpScoreWrapperResponse(
            data =
                    data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OptUpScoreWrapperResponse?) {
        // Rejects null instead of writing JSON null, so callers that need null output must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        optUpScoresResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
