/*
 * Reads and writes OrderRefillPrescription as a JSON object whose patientId travels under the key
 * "patientNum", while the other three keys match their property names. One shared String adapter
 * handles all four values. fromJson gathers fields into nullable locals in any order and builds
 * the object only after endObject. An explicit null fails at once with unexpectedNull, and an
 * absent key fails with missingProperty. toJson writes the four keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRefillPrescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRefillPrescription>() {

    /**
     * Option indexes 0 to 3 match the when branches in fromJson, so reordering these names
     * requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCallDoctor", "patientNum", "rxNumber", "rxRecordNum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "isCallDoctor")

    override fun fromJson(reader: JsonReader): OrderRefillPrescription {
        var isCallDoctor: String? = null
        var patientId: String? = null
        var rxNumber: String? = null
        var rxRecordNum: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> isCallDoctor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isCallDoctor", "isCallDoctor", reader
                )
                // Error messages name both the Kotlin property and the JSON key, for example
                // patientId and patientNum.
                1 -> patientId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId", "patientNum", reader)
                2 -> rxNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                3 -> rxRecordNum =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxRecordNum", "rxRecordNum", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with both isCallDoctor and rxNumber absent, only
        // isCallDoctor is reported.
        return OrderRefillPrescription(
            isCallDoctor = isCallDoctor ?: throw Util.missingProperty("isCallDoctor", "isCallDoctor", reader),
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNum", reader),
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            rxRecordNum = rxRecordNum ?: throw Util.missingProperty("rxRecordNum", "rxRecordNum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderRefillPrescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCallDoctor")
        stringAdapter.toJson(writer, value_.isCallDoctor)
        writer.name("patientNum")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("rxRecordNum")
        stringAdapter.toJson(writer, value_.rxRecordNum)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(45)
        .append("GeneratedJsonAdapter(")
        .append("OrderRefillPrescription")
        .append(')')
        .toString()
}
