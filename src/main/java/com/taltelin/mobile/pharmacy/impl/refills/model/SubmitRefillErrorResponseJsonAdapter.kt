/*
 * Reads and writes SubmitRefillErrorResponse as a JSON object with a single errorMessage key,
 * handing the value to the String adapter from Moshi and skipping any other key.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitRefillErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitRefillErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")
    /**
     * It is named nullable because fromJson keeps a JSON null as a null message instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    override fun toString(): String = "GeneratedJsonAdapter(SubmitRefillErrorResponse)"
    override fun fromJson(reader: JsonReader): SubmitRefillErrorResponse {
        var errorMessage: String? = null
        reader.beginObject()
        // Nothing here is required, so an empty object, or one with only unknown keys, yields a
        // response whose errorMessage is null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                reader.skipName()
                reader.skipValue()
                }

                // A repeated errorMessage key keeps the last value read.
                0 -> errorMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SubmitRefillErrorResponse(errorMessage)
    }

    override fun toJson(writer: JsonWriter, value_: SubmitRefillErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
