/*
 * Converts SubmitDeliveryPrescription values to and from JSON objects with Moshi. The property
 * patientId is read from and written to the JSON key patientNumber, while the other three keys
 * match their property names. fromJson walks the object's names once through the options table and
 * keeps each string in a nullable local. It builds the object only after endObject. toJson writes
 * the four keys in a fixed order through the same String adapter. All four values must be present
 * and non-null in both directions.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitDeliveryPrescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDeliveryPrescription>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these strings without renumbering the when branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patientNumber", "rxNumber", "recordNumber", "rxFillSeq")

    /**
     * One String adapter serves all four fields; the last argument is only the property name Moshi
     * uses in messages about this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patientId")

    @Suppress("DefaultLocale")
    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("SubmitDeliveryPrescription").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SubmitDeliveryPrescription {
        reader.beginObject()
        var patientId: String? = null
        var rxNumber: String? = null
        var recordNumber: String? = null
        var rxFillSeq: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once, and the message names both the
                // property and the JSON key, for example patientId and patientNumber.
                0 -> patientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "patientId", "patientNumber", reader
                    )
                1 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                2 -> recordNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordNumber", "recordNumber", reader)
                3 -> rxFillSeq = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxFillSeq", "rxFillSeq", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped; an extra key such as "note": {...} is ignored rather than
                    // failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins; a key absent from the input throws
        // missingProperty only here, after the whole object has been consumed.
        return SubmitDeliveryPrescription(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            recordNumber = recordNumber ?: throw Util.missingProperty("recordNumber", "recordNumber", reader),
            rxFillSeq = rxFillSeq ?: throw Util.missingProperty("rxFillSeq", "rxFillSeq", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; nullSafe() is the way to
     * allow nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitDeliveryPrescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The Kotlin name patientId is written back under patientNumber, so a round trip keeps the
        // same JSON keys.
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("recordNumber")
        stringAdapter.toJson(writer, value_.recordNumber)
        writer.name("rxFillSeq")
        stringAdapter.toJson(writer, value_.rxFillSeq)
        writer.endObject()
    }
}
