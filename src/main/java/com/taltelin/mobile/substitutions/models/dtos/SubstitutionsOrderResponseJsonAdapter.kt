/*
 * Converts SubstitutionsOrderResponse to and from JSON with Moshi. fromJson reads one JSON object
 * and hands the value under the data key to an adapter for SubstitutionsOrderResponse.Data. That
 * adapter is fetched from Moshi once, at construction, and reused on every call. toJson writes the
 * same single key back through that adapter.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class SubstitutionsOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionsOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<SubstitutionsOrderResponse.Data?> =
        moshi.adapter(SubstitutionsOrderResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("SubstitutionsOrderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubstitutionsOrderResponse {
        // Stays null when the object has no data key, so an empty object {} yields
        // SubstitutionsOrderResponse(data = null).
        var data: SubstitutionsOrderResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 when the name matches "data" and -1 for any other name. A
            // repeated data key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed for an unknown key so that the reader moves past the
                    // whole nested value, not just its name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstitutionsOrderResponse(
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionsOrderResponse?) {
        if (value_ == null) {
            // Null is rejected here instead of written as null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
