/*
 * Converts the response envelope whose single "data" field holds an OptUpMniOrderResponse, handing
 * that nested object to the adapter Moshi resolves for it. No mask or reflection is involved
 * because data has no default. It must appear with a non-null value, or parsing throws.
 */
package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [OptUpMniOrderWrapperResponse]
 */
@StabilityInferred(parameters = 0)
public class OptUpMniOrderWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptUpMniOrderWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val optUpMniOrderResponseAdapter: JsonAdapter<OptUpMniOrderResponse> =
        moshi.adapter(OptUpMniOrderResponse::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("OptUpMniOrderWrapperResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OptUpMniOrderWrapperResponse {
        var data: OptUpMniOrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = optUpMniOrderResponseAdapter.fromJson(reader)
                    if (data == null) {
                        // An explicit JSON null for data fails here, with the reader's path in the
                        // error.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra fields in the payload do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, data is still null and a missing-property error is thrown
        // rather than building a partial object.
        return OptUpMniOrderWrapperResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OptUpMniOrderWrapperResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes exactly one field, data, and lets the nested adapter write its body.
        writer.beginObject()
        writer.name("data")
        optUpMniOrderResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
