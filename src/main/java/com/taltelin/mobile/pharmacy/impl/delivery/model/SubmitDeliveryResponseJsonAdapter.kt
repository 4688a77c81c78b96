/*
 * Converts SubmitDeliveryResponse to and from a JSON object whose single key isSuccessful maps to
 * the property isSuccess. fromJson ignores every other key and requires isSuccessful to be present
 * and non-null. toJson writes only that key.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitDeliveryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDeliveryResponse>() {
    /**
     * isSuccessful is the only known name, so selectName returns 0 for it and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")

    /**
     * The adapter is requested for the primitive boolean type; the last argument only names the
     * property in Moshi's messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuccess")

    @Suppress("DefaultLocale")
    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("SubmitDeliveryResponse").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SubmitDeliveryResponse {
        reader.beginObject()
        var isSuccess: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, so an absent or null flag never silently becomes false.
                0 -> isSuccess = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSuccess", "isSuccessful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without isSuccessful, for example {}, fails here with missingProperty.
        return SubmitDeliveryResponse(
            isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "isSuccessful", reader)
        )
    }

    /**
     * A null response is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitDeliveryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.endObject()
    }
}
