/*
 * Reads and writes an AddNewPrescriptionResponse as a JSON object with two optional string fields,
 * type and facilityId. fromJson walks the object's keys and keeps the last value seen for each
 * known key, so a missing key or a JSON null both give null. toJson writes both keys in a fixed
 * order, and both directions share one nullable String adapter.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddNewPrescriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddNewPrescriptionResponse>() {
    /**
     * The position of each name is the index that selectName returns, so "type" is 0 and
     * "facilityId" is 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "facilityId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AddNewPrescriptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddNewPrescriptionResponse {
        return reader.run {
            beginObject()
            var type: String? = null
            var facilityId: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> type = nullableStringAdapter.fromJson(this)
                    1 -> facilityId = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // An unknown key such as "extra" in {"type":"x","extra":1} has its name
                        // and value skipped, so extra fields never cause a failure.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            AddNewPrescriptionResponse(type = type, facilityId = facilityId)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddNewPrescriptionResponse?) {
        // A null top-level value is rejected here rather than written as JSON null; a caller that
        // needs null must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("type")
            nullableStringAdapter.toJson(this, value_.type)
            name("facilityId")
            nullableStringAdapter.toJson(this, value_.facilityId)
            endObject()
        }
    }
}
