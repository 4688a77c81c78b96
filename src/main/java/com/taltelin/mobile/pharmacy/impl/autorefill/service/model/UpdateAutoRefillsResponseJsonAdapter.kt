/*
 * Reads and writes UpdateAutoRefillsResponse as a JSON object with an optional errorMessage and a
 * required isSuccessful flag. fromJson collects both keys in any order and skips unknown ones. It
 * builds the object only after the JSON object ends, so a missing isSuccessful is caught there.
 * toJson writes both keys every time.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateAutoRefillsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAutoRefillsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "isSuccessful")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isSuccessful")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateAutoRefillsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateAutoRefillsResponse {
        var result0: String? = null
        var result1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // errorMessage accepts null and an absent key alike; both leave result0 null,
                // since no default is applied.
                0 -> {
                    // errorMessage
                    result0 = nullableStringAdapter.fromJson(reader)
                }
                // A JSON null for isSuccessful throws at once instead of defaulting to false.
                1 -> {
                    // isSuccessful
                    result1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccessful",
                        "isSuccessful", reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"errorMessage":"x"} arrives here with result1 null, so missingProperty throws
        // rather than building a response.
        return UpdateAutoRefillsResponse(
            errorMessage = result0,
            isSuccessful = result1 ?: throw Util.missingProperty("isSuccessful", "isSuccessful", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateAutoRefillsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // errorMessage is named even when it is null; whether the null is written depends on the
        // writer's serializeNulls setting.
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccessful)
        writer.endObject()
    }
}
