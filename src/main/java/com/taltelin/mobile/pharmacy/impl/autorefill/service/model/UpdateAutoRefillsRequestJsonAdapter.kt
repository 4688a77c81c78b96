/*
 * Reads and writes UpdateAutoRefillsRequest as a JSON object keyed enroll, patientNumber and
 * patientRxRecordNumbers. All three properties are required and non-null. fromJson throws when a
 * key holds null and, once the object ends, when a key never appeared. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateAutoRefillsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAutoRefillsRequest>() {
    /**
     * Holds JSON names, not Kotlin property names; indexes 0 to 2 drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enroll", "patientNumber",
        "patientRxRecordNumbers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enroll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "patientId")

    /**
     * Builds the List<String> type so Moshi picks a list adapter with String elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "rxRecordNumbers")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateAutoRefillsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateAutoRefillsRequest {
        // These are nullable only to tell an absent key from one that was read; every read below
        // rejects null.
        var result0: Boolean? = null
        var result1: String? = null
        var result2: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for enroll throws here, before the rest of the object is read.
                0 -> {
                    // enroll
                    result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enroll",
                        "enroll", reader)
                }
                1 -> {
                    // patientNumber
                    result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
                        "patientNumber", reader)
                }
                2 -> {
                    // patientRxRecordNumbers
                    result2 =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxRecordNumbers",
                            "patientRxRecordNumbers", reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"enroll":true,"patientNumber":"A"} arrives here with result2 null, so
        // missingProperty reports rxRecordNumbers under the name patientRxRecordNumbers.
        // Properties are checked in declaration order, so when several are absent, a missing
        // enroll is reported first.
        return UpdateAutoRefillsRequest(
            enroll = result0 ?: throw Util.missingProperty("enroll", "enroll", reader),
            patientId = result1 ?: throw Util.missingProperty("patientId", "patientNumber", reader),
            rxRecordNumbers = result2 ?: throw Util.missingProperty("rxRecordNumbers",
                "patientRxRecordNumbers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateAutoRefillsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enroll")
        booleanAdapter.toJson(writer, value_.enroll)
        // Kotlin's patientId is written under patientNumber, matching what fromJson reads.
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("patientRxRecordNumbers")
        listOfStringAdapter.toJson(writer, value_.rxRecordNumbers)
        writer.endObject()
    }
}
