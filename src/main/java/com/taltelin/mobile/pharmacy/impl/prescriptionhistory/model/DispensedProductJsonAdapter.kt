/*
 * Moshi adapter that reads a DispensedProduct by walking the JSON object's names. It keeps only
 * drugName and skips every other field, and it writes the product back as a one-field object.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [DispensedProduct] as {"drugName": ...}. */
class DispensedProductJsonAdapter(moshi: Moshi) : JsonAdapter<DispensedProduct>() {
    /**
     * selectName returns 0 for drugName; any other result, including -1 for an unknown name, goes
     * to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drugName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): DispensedProduct {
        var drugName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null drugName stays null, and if the key repeats, the last value
                // wins.
                0 -> drugName = stringAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is left unread by selectName, so the name and its value
                    // must both be skipped before the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DispensedProduct(drugName)
    }

    override fun toJson(writer: JsonWriter, value_: DispensedProduct?) {
        // A null value throws IllegalArgumentException instead of being written as JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.endObject()
    }
}
