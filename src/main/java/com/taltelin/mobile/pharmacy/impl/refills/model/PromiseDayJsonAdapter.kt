/*
 * Converts a PromiseDay to and from a JSON object with a string "date" and a list-of-strings
 * "hours", using Moshi. Each field is handed to an adapter obtained from the Moshi instance at
 * construction. Reading fails if either field is null or absent, and writing fails on a null
 * PromiseDay.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PromiseDayJsonAdapter(moshi: Moshi) : JsonAdapter<PromiseDay>() {

    /**
     * The index of each name here is what selectName returns, so "date" must stay at 0 and "hours"
     * at 1 to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "hours")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date"
        )

    /**
     * The java.util.List of String type asked for here also serves the read-only Kotlin List
     * property.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "hours"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PromiseDay").append(')')
    }

    override fun fromJson(reader: JsonReader): PromiseDay {
            var dateValue: String? = null
            var hoursValue: List<String>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // If a key appears twice, the later value overwrites the earlier one, because each
                // match simply reassigns the local.
                when (reader.selectName(options)) {
                    0 -> dateValue =
                        stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "date",
                                "date",
                                reader
                            )
                    1 -> hoursValue =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "hours",
                                "hours",
                                reader
                            )
                    -1 -> {
                        // An unknown key and its whole value are discarded, so for
                        // {"date":"d","x":[1],"hours":[]} only date and hours are kept.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // The loop only collects values, and a field that never appeared is reported here as
            // missing once the object is closed.
            return PromiseDay(
                date = dateValue ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "date",
                    "date",
                    reader
                ),
                hours = hoursValue ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "hours",
                    "hours",
                    reader
                )
            )
        }

    override fun toJson(writer: JsonWriter, value_: PromiseDay?) {
        // Null PromiseDay values can only be written by wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("hours")
        listOfStringAdapter.toJson(writer, value_.hours)
        writer.endObject()
    }
}
