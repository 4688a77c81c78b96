/*
 * Converts a StatusSummary to and from a JSON object with the keys "category" and "status", using
 * Moshi. Reading matches each name against the options, hands the value to the String or
 * List<Status> adapter, skips unknown names, and builds StatusSummary only once the object is
 * closed. Writing always emits both keys in the same order. The Kotlin property is statuses, but
 * its JSON key is "status".
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatusSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusSummary>() {
    /**
     * Index order matters: 0 is "category" and 1 is "status", matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")
    private val listOfStatusAdapter: JsonAdapter<List<Status>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Status::class.java), emptySet(), "statuses")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("StatusSummary")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StatusSummary {
        var category: String? = null
        var statuses: List<Status>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null for either key throws rather than being stored.
            when (reader.selectName(options)) {
                0 ->
                    category =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category",
                            "category",
                            reader,
                        )
                1 ->
                    statuses =
                        listOfStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "statuses",
                            "status",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, naming the property and its JSON key,
        // for example "statuses" and "status".
        return StatusSummary(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            statuses = statuses ?: throw Util.missingProperty("statuses", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusSummary?) {
        // Null is rejected here, so callers that need nullable values must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        // Writing "status", not "statuses", keeps the output readable by fromJson through option
        // index 1.
        writer.name("status")
        listOfStatusAdapter.toJson(writer, value_.statuses)
        writer.endObject()
    }
}
