/*
 * Reads and writes AutoRefillEnrollResponse as a JSON object with errorMessage and isSuccessful.
 * fromJson scans fields in any order and skips unknown ones. It builds the object directly, since
 * neither property has a default. toJson writes both keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoRefillEnrollResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoRefillEnrollResponse>() {
    /**
     * selectName returns 0 for errorMessage and 1 for isSuccessful, matching the when branches
     * below.
     */
    private val options = JsonReader.Options.of("errorMessage", "isSuccessful")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSuccessful")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AutoRefillEnrollResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoRefillEnrollResponse {
        var errorMessage: String? = null
        var isSuccessful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // errorMessage may be null or absent, and either way it stays null without an
                // error.
                0 -> errorMessage = nullableStringAdapter.fromJson(reader)
                // An explicit null for isSuccessful throws unexpectedNull here, while a missing
                // key is caught after endObject as missingProperty.
                1 -> isSuccessful = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isSuccessful", "isSuccessful", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoRefillEnrollResponse(
            errorMessage = errorMessage,
            isSuccessful = isSuccessful ?: throw Util.missingProperty("isSuccessful", "isSuccessful",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoRefillEnrollResponse?) {
        // Null responses are refused, so callers must wrap this adapter with nullSafe to accept
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccessful)
        writer.endObject()
    }
}
