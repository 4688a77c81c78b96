/*
 * Reads and writes PatientRxRecordNumber as a JSON object with two string keys, patientNum and
 * rxRecordNumber. fromJson loops over the keys in any order, keeps each value in a nullable local
 * and skips unknown keys with their values. Only after endObject does it check that both were seen
 * and build the object. toJson writes the two keys in a fixed order with the same string adapter.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientRxRecordNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PatientRxRecordNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("patientNum", "rxRecordNumber")

    /**
     * One String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "patientNum",
        )

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("PatientRxRecordNumber").append(')') }

    override fun fromJson(reader: JsonReader): PatientRxRecordNumber {
        var patientNum: String? = null
        var rxRecordNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch numbers follow the order in options: 0 is patientNum and 1 is
                // rxRecordNumber, and a JSON null for either throws unexpectedNull.
                0 ->
                    patientNum =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("patientNum", "patientNum", reader)
                1 ->
                    rxRecordNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rxRecordNumber", "rxRecordNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"patientNum":"7"} alone, the loop ends with rxRecordNumber still null, so
        // missingProperty is thrown for rxRecordNumber.
        return PatientRxRecordNumber(
            patientNum = patientNum ?: throw Util.missingProperty("patientNum", "patientNum", reader),
            rxRecordNumber =
                rxRecordNumber
                    ?: throw Util.missingProperty("rxRecordNumber", "rxRecordNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PatientRxRecordNumber?,
    ) {
        // Null values are refused here, so callers writing a nullable value need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientNum")
        stringAdapter.toJson(writer, value_.patientNum)
        writer.name("rxRecordNumber")
        stringAdapter.toJson(writer, value_.rxRecordNumber)
        writer.endObject()
    }
}
