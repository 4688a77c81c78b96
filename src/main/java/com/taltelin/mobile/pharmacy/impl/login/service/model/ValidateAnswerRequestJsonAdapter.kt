/*
 * Reads and writes ValidateAnswerRequest as a JSON object with the keys answerValidationRequest
 * and securityOption. The nested object goes to a Moshi adapter for AnswerValidationRequest, and
 * the option goes to a String adapter. Both adapters are looked up once from the given Moshi
 * instance when the adapter is built, so fromJson and toJson only walk the keys.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateAnswerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateAnswerRequest>() {
    /**
     * The index order matters: selectName returns 0 for answerValidationRequest and 1 for
     * securityOption, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("answerValidationRequest", "securityOption")

    private val answerValidationRequestAdapter: JsonAdapter<AnswerValidationRequest> =
        moshi.adapter(
            AnswerValidationRequest::class.java,
            emptySet(), "answerValidationRequest"
        )

    /**
     * The Kotlin property is named option, but it is read and written under the JSON key
     * securityOption.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "option"
    )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ValidateAnswerRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateAnswerRequest {
        reader.beginObject()
        var answerValidationRequest: AnswerValidationRequest? = null
        var option: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value throws at once. An absent key is
                // only caught after the loop.
                0 -> answerValidationRequest = answerValidationRequestAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "answerValidationRequest", "answerValidationRequest",
                    reader
                )
                1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "option", "securityOption",
                    reader
                )
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch overwrites its local
        // variable. A key that never appeared throws here.
        return ValidateAnswerRequest(
            answerValidationRequest = answerValidationRequest ?: throw Util.missingProperty(
                "answerValidationRequest", "answerValidationRequest", reader
            ),
            option = option ?: throw Util.missingProperty(
                "option", "securityOption",
                reader
            )
        )
    }

    /**
     * Writes both keys in a fixed order. A null value throws unless this adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ValidateAnswerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answerValidationRequest")
        answerValidationRequestAdapter.toJson(
            writer,
            value_.answerValidationRequest
        )
        writer.name("securityOption")
        stringAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
