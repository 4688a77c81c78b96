/*
 * Converts PharmacyCheckoutItem to and from JSON with Moshi. It maps the wire names rxRecordNum,
 * rxFillSeq, facilityId and patientNumber onto the model's four String properties. Reading
 * collects each field into a nullable local and builds the item only after the object ends.
 * Writing emits all four names in a fixed order through one shared String adapter.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmacyCheckoutItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyCheckoutItem>() {
    /**
     * The positions 0 to 3 in this list are the cases matched in fromJson, so reordering the names
     * here changes which property each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxRecordNum", "rxFillSeq",
            "facilityId", "patientNumber")

    /**
     * One String adapter, looked up once, serves all four fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rxRecordNumber")

    override fun fromJson(reader: JsonReader): PharmacyCheckoutItem {
        reader.beginObject()
        var rxRecordNumber: String? = null
        var rxFillSequence: String? = null
        var facilityId: String? = null
        var patientId: String? = null
        while (reader.hasNext()) {
            // selectName gives the index of a matching name, or -1 for any other name. An explicit
            // JSON null for a known name throws at once.
            when (reader.selectName(options)) {
                0 -> rxRecordNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rxRecordNumber", "rxRecordNum", reader)
                1 -> rxFillSequence = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rxFillSequence", "rxFillSeq", reader)
                2 -> facilityId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facilityId", "facilityId", reader)
                3 -> patientId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("patientId", "patientNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so the reader stays on the next
                    // property; unknown fields are thus ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws a missing-property error.
        // A repeated key keeps its last value.
        return PharmacyCheckoutItem(
            rxRecordNumber = rxRecordNumber ?: throw Util.missingProperty("rxRecordNumber",
            "rxRecordNum", reader),
            rxFillSequence = rxFillSequence ?: throw Util.missingProperty("rxFillSequence",
            "rxFillSeq", reader),
            facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId",
            reader),
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyCheckoutItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their wire names, matching those read by fromJson.
        writer.beginObject()
        writer.name("rxRecordNum")
        stringAdapter.toJson(writer, value_.rxRecordNumber)
        writer.name("rxFillSeq")
        stringAdapter.toJson(writer, value_.rxFillSequence)
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PharmacyCheckoutItem").append(')') }
}
