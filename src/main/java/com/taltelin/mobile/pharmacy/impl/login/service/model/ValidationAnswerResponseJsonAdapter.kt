/*
 * Converts ValidationAnswerResponse to and from a JSON object with the keys isValid and
 * accountIsLocked. fromJson reads the keys in any order into nullable locals and skips unknown
 * keys. It builds the response only after the object closes. toJson writes the two keys back in a
 * fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidationAnswerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationAnswerResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("isValid", "accountIsLocked")

    /**
     * Both Boolean fields share this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isValid"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidationAnswerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidationAnswerResponse {
        reader.beginObject()
        var isValid: Boolean? = null
        var isLocked: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than the two listed is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws right away. For example, {"isValid": null}
                // fails here and not at the missing-property check.
                0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isValid", "isValid",
                    reader
                )
                1 -> isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLocked", "accountIsLocked",
                    reader
                )
            }
        }
        reader.endObject()
        // This is reached only after endObject. If either key is absent it throws, so {"isValid":
        // true} alone fails on isLocked, which is reported under accountIsLocked.
        return ValidationAnswerResponse(
            isValid = isValid ?: throw Util.missingProperty(
                "isValid", "isValid",
                reader
            ),
            isLocked = isLocked ?: throw Util.missingProperty(
                "isLocked", "accountIsLocked",
                reader
            )
        )
    }

    /**
     * A null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ValidationAnswerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("accountIsLocked")
        booleanAdapter.toJson(writer, value_.isLocked)
        writer.endObject()
    }
}
