/*
 * Reads and writes an UpdatePatientRewardsRequest as a JSON object whose keys differ from the
 * property names: patientNumber holds patientId and loyaltyID holds loyaltyNumber. fromJson scans
 * the keys and collects both values into locals, then builds the object only after endObject.
 * toJson writes the two keys in a fixed order, and both directions share one string adapter.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [UpdatePatientRewardsRequest].
 */
class UpdatePatientRewardsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePatientRewardsRequest>() {

    /**
     * The key order here fixes the indexes that selectName returns: 0 for patientNumber and 1 for
     * loyaltyID.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patientNumber", "loyaltyID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patientId")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdatePatientRewardsRequest").append(')')
    }

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun fromJson(reader: JsonReader): UpdatePatientRewardsRequest {
        var patientId: String? = null
        var loyaltyNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once, while a repeated key simply overwrites
                    // the earlier value.
                    patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "patientId",
                        "patientNumber",
                        reader,
                    )
                }
                1 -> {
                    loyaltyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loyaltyNumber",
                        "loyaltyID",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and this raises a missing-property
        // error that names both the property and its JSON key.
        return UpdatePatientRewardsRequest(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
            loyaltyNumber = loyaltyNumber ?: throw Util.missingProperty(
                "loyaltyNumber",
                "loyaltyID",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePatientRewardsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("loyaltyID")
        stringAdapter.toJson(writer, value_.loyaltyNumber)
        writer.endObject()
    }
}
