/*
 * Converts ImageDataContract to and from a JSON object with two required keys, schema and data,
 * handing each value to the adapter Moshi supplies for its type. Reading gathers the fields in any
 * order into locals and builds the object only after the closing brace, so a missing key fails
 * there, while a JSON null fails at once. Writing emits both keys in a fixed order.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageDataContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDataContract>() {
    /**
     * The position of each name here is the case number that selectName returns below, so
     * reordering this list would swap the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schema", "data")
    private val schemaContractAdapter: JsonAdapter<SchemaContract> = moshi.adapter(
        SchemaContract::class.java,
        emptySet(), "schema")
    private val imageSetDataContractAdapter: JsonAdapter<ImageSetDataContract> =
        moshi.adapter(ImageSetDataContract::class.java, emptySet(), "data")

    public override fun toString(): String {
        // Capacity 39 is the exact output length: 21 characters for the prefix, 17 for the type
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("ImageDataContract").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): ImageDataContract {
        var schema: SchemaContract? = null
        var data: ImageSetDataContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> schema = schemaContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schema",
                    "schema", reader)
                1 -> data = imageSetDataContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
            }
        }
        reader.endObject()
        return ImageDataContract(schema ?: throw Util.missingProperty("schema", "schema", reader),
            data ?: throw Util.missingProperty("data_",
                "data",
                reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ImageDataContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("schema")
        schemaContractAdapter.toJson(writer, value_.schema)
        writer.name("data")
        imageSetDataContractAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
