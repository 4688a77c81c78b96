/*
 * Converts between a JSON object with the keys "OpenHours" and "Day" and an HoursItem, and reads
 * both keys as non-null strings through one shared Moshi string adapter. fromJson walks the object
 * and stores each value in a nullable local. It builds the item only after the object ends, so a
 * missing key is reported only after the whole object has been read. toJson writes the same two
 * keys back in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class HoursItemJsonAdapter(moshi: Moshi) : JsonAdapter<HoursItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "OpenHours",
        "Day",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "openHours",
    )

    override fun fromJson(reader: JsonReader): HoursItem {
        var openHours: String? = null
        var day: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, which is then
            // skipped along with its value; if a key appears twice, the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> openHours = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "openHours", "OpenHours", reader
                    )
                1 -> day = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "day", "Day", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HoursItem(
            openHours = openHours ?: throw Util.missingProperty("openHours", "OpenHours", reader),
            day = day ?: throw Util.missingProperty("day", "Day", reader),
        )
    }

    /**
     * A null value is rejected with an exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HoursItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OpenHours")
        stringAdapter.toJson(writer, value.openHours)
        writer.name("Day")
        stringAdapter.toJson(writer, value.day)
        writer.endObject()
    }

    /**
     * The builder capacity 31 equals the length of "GeneratedJsonAdapter(HoursItem)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HoursItem").append(')')
    }
}
