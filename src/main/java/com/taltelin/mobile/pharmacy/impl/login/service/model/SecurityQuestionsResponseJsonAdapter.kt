/*
 * Converts SecurityQuestionsResponse to and from a JSON object with the keys "id", "question" and
 * "groupNumber". It handles fields the same way as the AnswerWrapper adapter, with "question"
 * taking the place of "answer". Keys may arrive in any order and are gathered into nullable
 * locals. The object is built only after endObject. toJson writes id, question and groupNumber in
 * that order.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecurityQuestionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecurityQuestionsResponse>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order: id, question, groupNumber.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "question", "groupNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "groupNumber")

    /**
     * 47 is the exact length: 21 prefix characters, 25 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
                .append("SecurityQuestionsResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SecurityQuestionsResponse {
        var id: String? = null
        var question: String? = null
        var groupNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1, and its name and value are skipped, so extra fields are
            // tolerated. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    question = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question", "question", reader)
                }
                2 -> {
                    groupNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupNumber", "groupNumber", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key missing from the input throws here, while an explicit null already threw inside
        // the loop.
        return SecurityQuestionsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question =
            question
                ?: throw Util.missingProperty("question", "question", reader),
            groupNumber = groupNumber ?: throw Util.missingProperty("groupNumber", "groupNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SecurityQuestionsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("groupNumber")
        intAdapter.toJson(writer, value_.groupNumber)
        writer.endObject()
    }
}
