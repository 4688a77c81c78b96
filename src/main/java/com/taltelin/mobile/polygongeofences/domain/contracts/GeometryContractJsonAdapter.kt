/*
 * Converts a GeometryContract to and from a JSON object with the keys "coordinates" and "type",
 * and both are required. fromJson reads the object in one pass, matches each key by its index in
 * options, and builds the contract only after endObject. toJson always writes the two keys in that
 * fixed order. Coordinates go through Moshi's adapter for Any, so any JSON shape is accepted
 * there.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeometryContractJsonAdapter(moshi: Moshi) : JsonAdapter<GeometryContract>() {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 is coordinates and 1 is type,
     * so reordering the list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates",
            "type")

    /**
     * With Moshi's Any adapter, a nested array such as [[1,2]] is read back as a List of Lists of
     * Double.
     */
    private val anyAdapter: JsonAdapter<Any> =
            moshi.adapter(Any::class.java, emptySet(), "coordinates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String  = buildString(38) {
        append("GeneratedJsonAdapter(").append("GeometryContract").append(')') }

    override fun fromJson(reader: JsonReader): GeometryContract {
        var coordinates: Any? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once. A repeated key overwrites
                // the value read earlier.
                0 -> coordinates = anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coordinates", "coordinates", reader)

                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here instead, after the whole object has been consumed.
        return GeometryContract(
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
                    reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeometryContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        anyAdapter.toJson(writer, value_.coordinates)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
