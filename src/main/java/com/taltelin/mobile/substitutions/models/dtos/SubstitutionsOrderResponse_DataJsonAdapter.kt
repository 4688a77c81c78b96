/*
 * Converts SubstitutionsOrderResponse.Data to and from JSON with Moshi, in the same way as the
 * root adapter but one level lower. fromJson keeps only the substitutionsService key and passes
 * its value to an adapter for SubstitutionsOrderResponse.Substitution. That adapter is looked up
 * once from the Moshi instance given to the constructor. Every other key is skipped together with
 * its full value. toJson writes the single key back through the same adapter.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class SubstitutionsOrderResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionsOrderResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("substitutionsService")

    private val nullableSubstitutionAdapter: JsonAdapter<SubstitutionsOrderResponse.Substitution?>
            = moshi.adapter(SubstitutionsOrderResponse.Substitution::class.java, emptySet(),
        "substitutionsService")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("SubstitutionsOrderResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): SubstitutionsOrderResponse.Data {
        // If the key is missing or its value is JSON null, this stays null and
        // Data(substitutionsService = null) is returned.
        var substitutionsService: SubstitutionsOrderResponse.Substitution? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The last occurrence wins if substitutionsService appears more than once, because
                // each match reassigns the variable.
                0 -> substitutionsService = nullableSubstitutionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, keeping the reader
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstitutionsOrderResponse.Data(
            substitutionsService = substitutionsService,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionsOrderResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written. With a null value, Moshi's JsonWriter leaves the pair out
        // unless serializeNulls is enabled on the writer.
        writer.name("substitutionsService")
        nullableSubstitutionAdapter.toJson(writer, value_.substitutionsService)
        writer.endObject()
    }
}
