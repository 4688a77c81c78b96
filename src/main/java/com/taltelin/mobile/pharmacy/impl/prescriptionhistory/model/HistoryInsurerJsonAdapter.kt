/*
 * Moshi adapter that reads a HistoryInsurer by scanning the object's keys, keeping only name and
 * skipping the rest. It writes the insurer back as a one-field object.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [HistoryInsurer] as {"name": ...}. */
class HistoryInsurerJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryInsurer>() {
    /**
     * Index 0 from selectName means name; -1 or any other index is treated as an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): HistoryInsurer {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null name stays null, and if the key repeats, the last value is
                // kept.
                0 -> name = stringAdapter.fromJson(reader)
                else -> {
                    // An unmatched key has not been consumed yet, so both the key and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HistoryInsurer(name)
    }

    override fun toJson(writer: JsonWriter, value_: HistoryInsurer?) {
        // Passing null throws IllegalArgumentException rather than writing JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
