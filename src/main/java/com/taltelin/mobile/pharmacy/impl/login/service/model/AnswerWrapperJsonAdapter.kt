/*
 * Converts AnswerWrapper to and from a JSON object with the keys "answer", "groupNumber" and "id".
 * fromJson takes the keys in any order and stores each in a nullable local as it appears. It
 * builds the object only after the whole JSON object has been read, so missing keys are all
 * checked at the end. toJson always writes the three keys in the same fixed order, and one string
 * adapter serves both text fields.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerWrapper>() {

    /**
     * The order of these keys sets the indexes matched in fromJson: 0 is answer, 1 is groupNumber,
     * 2 is id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("answer", "groupNumber", "id")

    /**
     * Both "answer" and "id" use this adapter; "answer" is only the name given to Moshi for its
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "answer",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "groupNumber")

    /**
     * 35 is the exact length: 21 prefix characters, 13 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
                .append("AnswerWrapper")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AnswerWrapper {
        var answer: String? = null
        var groupNumber: Int? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and their name and value are both skipped. A key seen twice
            // keeps its last value, so {"groupNumber":1,"groupNumber":2} yields 2.
            when (reader.selectName(options)) {
                0 -> {
                    answer =
                        stringAdapter.fromJson(reader)
                            ?: throw
                            Util.unexpectedNull(
                                "answer",
                                "answer",
                                reader,
                            )
                }
                1 -> {
                    // A JSON null for groupNumber throws instead of turning into 0.
                    groupNumber =
                        intAdapter.fromJson(reader)
                            ?: throw
                            Util.unexpectedNull(
                                "groupNumber",
                                "groupNumber",
                                reader,
                            )
                }
                2 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw
                            Util.unexpectedNull(
                                "id",
                                "id",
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

        // Any key missing from the object throws here. Arguments are checked in the order answer,
        // groupNumber, id, so the first missing one in that order is the one reported.
        return AnswerWrapper(
            answer =
            answer
                ?: throw
                Util.missingProperty(
                    "answer",
                    "answer",
                    reader,
                ),
            groupNumber =
            groupNumber
                ?: throw
                Util.missingProperty(
                    "groupNumber",
                    "groupNumber",
                    reader,
                ),
            id =
            id
                ?: throw
                Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnswerWrapper?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("groupNumber")
        intAdapter.toJson(writer, value_.groupNumber)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
