/*
 * Reads and writes SubmitRefillResponse as a JSON object with a required boolean successful and an
 * optional orderId string, each handed to a Moshi adapter for its type. Keys may come in any
 * order, and unknown ones are skipped. Writing always emits both keys and refuses a null response.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitRefillResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitRefillResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("successful", "orderId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "successful")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")
    override fun toString(): String = "GeneratedJsonAdapter(SubmitRefillResponse)"
    override fun fromJson(reader: JsonReader): SubmitRefillResponse {
        // successful is boxed so that null can mark a key not yet read, even though the property
        // it fills is non-null.
        var successful: Boolean? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                reader.skipName()
                reader.skipValue()
                }

                // A "successful": null entry fails here with unexpectedNull, while a missing key
                // fails only after endObject through missingProperty; orderId treats null and
                // absence alike.
                0 -> successful = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successful", "successful", reader)
                1 -> orderId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"orderId":"A1"} fails with missingProperty for successful, while
        // {"successful":true} yields a response whose orderId is null.
        return SubmitRefillResponse(successful ?: throw Util.missingProperty("successful", "successful", reader),
                orderId)
    }

    override fun toJson(writer: JsonWriter, value_: SubmitRefillResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
