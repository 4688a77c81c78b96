/*
 * Moshi adapter that reads PrescriberDetails by walking the object's names, keeping fullName and
 * skipping everything else. It writes the details back as a one-field object.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [PrescriberDetails] as {"fullName": ...}. */
class PrescriberDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriberDetails>() {
    /**
     * selectName yields 0 for fullName; every other result, including -1 for an unknown name,
     * leads to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fullName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): PrescriberDetails {
        var fullName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null fullName stays null, and a repeated key keeps the last value.
                0 -> fullName = stringAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is still pending after selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrescriberDetails(fullName)
    }

    override fun toJson(writer: JsonWriter, value_: PrescriberDetails?) {
        // Null input throws IllegalArgumentException instead of writing JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.endObject()
    }
}
