/*
 * Reads and writes OptUpProductImageSizeResponse as a JSON object with two required string keys,
 * both handled by one shared String adapter. fromJson keeps each value in a nullable local while
 * it scans keys. It builds the object only after endObject, so a missing key fails after the whole
 * object has been consumed.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OptUpProductImageSizeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptUpProductImageSizeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("descriptor", "resourcePath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "descriptor")

    /**
     * The capacity of 51 is 21 for "GeneratedJsonAdapter(", 29 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("OptUpProductImageSizeResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OptUpProductImageSizeResponse {
        var descriptor0: String? = null
        var resourcePath0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> descriptor0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptor", "descriptor", reader)
                1 -> resourcePath0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourcePath", "resourcePath", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OptUpProductImageSizeResponse(
            descriptor = descriptor0 ?: throw Util.missingProperty("descriptor", "descriptor",
                    reader),
            resourcePath = resourcePath0 ?: throw Util.missingProperty("resourcePath",
                    "resourcePath", reader)
        )
    }

    /**
     * Writes keys in a fixed order, descriptor first. A null value throws unless the adapter is
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OptUpProductImageSizeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("descriptor")
        stringAdapter.toJson(writer, value_.descriptor)
        writer.name("resourcePath")
        stringAdapter.toJson(writer, value_.resourcePath)
        writer.endObject()
    }
}
