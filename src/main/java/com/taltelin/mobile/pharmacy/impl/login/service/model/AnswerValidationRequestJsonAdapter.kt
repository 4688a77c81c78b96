/*
 * Converts AnswerValidationRequest to and from a JSON object whose single key "request" holds an
 * array of AnswerWrapper objects. Both directions go through one list adapter taken from Moshi at
 * construction, and that adapter hands each element to the AnswerWrapper adapter Moshi supplies.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswerValidationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerValidationRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("request")

    /**
     * The "answer" argument is the property name Moshi uses in its error messages for this
     * adapter.
     */
    private val listOfAnswerWrapperAdapter: JsonAdapter<List<AnswerWrapper>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AnswerWrapper::class.java,
            ),
            emptySet(),
            "answer",
        )

    /**
     * 45 is the exact length: 21 characters of prefix, 23 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
                .append("AnswerValidationRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AnswerValidationRequest {
        var answer: List<AnswerWrapper>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "request". For any other key it returns -1 without
            // consuming the key, so the name and then the value are skipped. A repeated "request"
            // key replaces the earlier list.
            when (reader.selectName(options)) {
                0 -> {
                    answer =
                        listOfAnswerWrapperAdapter.fromJson(reader)
                            ?: throw
                            Util.unexpectedNull(
                                "answer",
                                "request",
                                reader,
                            )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "request" key throws here; an explicit null was already rejected inside the
        // loop. An empty array gives an empty list.
        return AnswerValidationRequest(
            answer = answer
                ?: throw Util.missingProperty(
                    "answer",
                    "request",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnswerValidationRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request")
        listOfAnswerWrapperAdapter.toJson(writer, value_.answer)

        writer.endObject()
    }
}
