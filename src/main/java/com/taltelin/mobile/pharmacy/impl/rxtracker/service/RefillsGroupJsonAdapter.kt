/*
 * Turns one JSON object into a RefillsGroup and back by hand. fromJson walks the object's names
 * against a fixed option table and hands each known value to a Moshi adapter for its type. toJson
 * writes both fields in a fixed order. A key that is absent leaves its field null, so a group may
 * come back with neither category nor prescriptions.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.taltelin.mobile.pharmacy.impl.refills.model.RxRefillResponse

/** Reads and writes [RefillsGroup] as {"category": ..., "prescriptions": [...]}. */
class RefillsGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RefillsGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "prescriptions")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val prescriptionsAdapter: JsonAdapter<List<RxRefillResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RxRefillResponse::class.java))

    override fun fromJson(reader: JsonReader): RefillsGroup {
        var category: String? = null
        var prescriptions: List<RxRefillResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options (0 for category, 1 for prescriptions)
            // or -1 for any other key, so these branches and the option order must change
            // together.
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader)
                1 -> prescriptions = prescriptionsAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is not consumed by selectName, so it is skipped first,
                    // then its value, whatever that value's shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefillsGroup(category, prescriptions)
    }

    override fun toJson(writer: JsonWriter, value_: RefillsGroup?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("prescriptions")
        prescriptionsAdapter.toJson(writer, value_.prescriptions)
        writer.endObject()
    }
}
