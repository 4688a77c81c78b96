/*
 * Converts PhoneNumber to and from a JSON object with three optional string fields: countryCode,
 * areaCode and phoneNumber. fromJson walks the object's names, matches each against options by
 * index, and reads its value through the shared nullable string adapter. toJson writes the three
 * names in the same fixed order.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumber>() {
    /**
     * Index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "areaCode",
        "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PhoneNumber").append(')')
    }

    override fun fromJson(reader: JsonReader): PhoneNumber {
        var countryCode: String? = null
        var areaCode: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is absent, or given as null, leaves its field null. A repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> countryCode = nullableStringAdapter.fromJson(reader)
                1 -> areaCode = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a PhoneNumber with all three fields
        // null.
        return PhoneNumber(
            countryCode = countryCode,
            areaCode = areaCode,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value_.areaCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
