/*
 * Converts AmpContract to and from a JSON object, passing each field to a child adapter that Moshi
 * supplies once, at construction. fromJson collects schema and data into locals while it scans the
 * keys, then builds the contract after the closing brace, throwing when either field is null or
 * absent. toJson writes both keys in a fixed order.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AmpContractJsonAdapter(moshi: Moshi) : JsonAdapter<AmpContract>() {
    /**
     * The order matters: selectName returns 0 for schema and 1 for data, which match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schema", "data")

    private val schemaContractAdapter: JsonAdapter<SchemaContract> =
        moshi.adapter(SchemaContract::class.java, emptySet(), "schema")

    private val ampItemContractAdapter: JsonAdapter<AmpItemContract> =
        moshi.adapter(AmpItemContract::class.java, emptySet(), "data")

    override fun toString(): String {
        // The capacity 33 is the exact length of the result: 21 for the prefix, 11 for AmpContract
        // and 1 for the closing parenthesis.
        val stringBuilder = java.lang.StringBuilder(33)
        stringBuilder.append("GeneratedJsonAdapter(").append("AmpContract")
        return stringBuilder.append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AmpContract {
        var schemaContract: SchemaContract? = null
        var ampItemContract: AmpItemContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> schemaContract =
                    schemaContractAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schema", "schema", reader)
                1 ->
                    ampItemContract =
                        ampItemContractAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means the key never appeared, because an explicit JSON null would
        // already have thrown above.
        return AmpContract(
            schema = schemaContract ?: throw Util.missingProperty("schema", "schema", reader),
            data = ampItemContract ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AmpContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("schema")
        schemaContractAdapter.toJson(writer, value_.schema)
        writer.name("data")
        ampItemContractAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
