/*
 * Converts between a JSON object with a single boolean "success" field and
 * PharmacyCheckoutResponse using Moshi. fromJson walks the object's names, reads "success" through
 * the boolean adapter and skips every other name with its value. The response is built only after
 * the object closes, and it throws if "success" was never seen. toJson writes that one field and
 * rejects a null response.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class PharmacyCheckoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyCheckoutResponse>() {

    /**
     * selectName returns index 0 for "success" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PharmacyCheckoutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacyCheckoutResponse {
        reader.beginObject()
        // This stays null until "success" is read, so a missing key can be told apart from a false
        // value once the object ends.
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of leaving the field unset. If the
                    // key appears twice, the last value wins.
                    success =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} ends with success still null, so missingProperty throws.
        return PharmacyCheckoutResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyCheckoutResponse?) {
        // Null values are refused here; wrapping the adapter with nullSafe() handles them before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
