/*
 * Converts GFSubmitItem to and from a JSON object with the keys rxNumber and isCallDoctor, both
 * strings. Reading takes keys in any order and skips unknown names. It fails with unexpectedNull
 * on an explicit null or with missingProperty on an absent key. Writing emits both keys in that
 * order and refuses a null item.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GFSubmitItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GFSubmitItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "isCallDoctor")

    /**
     * One string adapter serves both fields because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.setOf(), "rxNumber")

    /**
     * Capacity 34 is 21 characters of "GeneratedJsonAdapter(", 12 of "GFSubmitItem" and one ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GFSubmitItem").append(')')
    }

    override fun fromJson(reader: JsonReader): GFSubmitItem {
        var rxNumber: String? = null
        var isCallDoctor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                    "rxNumber", reader)
                // The value is kept as received; nothing here checks that it is "Y" or "N", the
                // values build produces.
                1 ->
                    isCallDoctor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCallDoctor",
                    "isCallDoctor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GFSubmitItem(
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                isCallDoctor = isCallDoctor ?: throw Util.missingProperty("isCallDoctor", "isCallDoctor",
                reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GFSubmitItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("isCallDoctor")
        stringAdapter.toJson(writer, value_.isCallDoctor)
        writer.endObject()
    }
}
