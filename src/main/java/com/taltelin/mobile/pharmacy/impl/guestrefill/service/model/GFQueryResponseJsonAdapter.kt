/*
 * Converts GFQueryResponse to and from a JSON object with the keys details and successful. Reading
 * accepts keys in any order and skips unknown ones. Details may be null or absent, while
 * successful must be present and non-null. Writing always names both keys, in that order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GFQueryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GFQueryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details", "successful")

    /**
     * The nullable type lets details take a JSON null, so branch 0 stores whatever this adapter
     * returns without a null check.
     */
    private val nullableDetailsAdapter: JsonAdapter<Details?> =
        moshi.adapter(Details::class.java, kotlin.collections.setOf(), "details")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            kotlin.collections.setOf(), "successful")

    /**
     * Capacity 37 is 21 characters of "GeneratedJsonAdapter(", 15 of "GFQueryResponse" and one
     * ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GFQueryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GFQueryResponse {
        var details: Details? = null
        // Held as a nullable Boolean rather than a primitive with a default, so an absent key can
        // be detected and reported through missingProperty.
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    details = nullableDetailsAdapter.fromJson(reader)
                1 ->
                    successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                    "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GFQueryResponse(
                details = details,
                successful = successful ?: throw Util.missingProperty("successful", "successful", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GFQueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value_.details)
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.endObject()
    }
}
