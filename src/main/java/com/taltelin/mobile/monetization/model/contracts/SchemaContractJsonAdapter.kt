/*
 * Maps a JSON object with the string keys name and version to a SchemaContract and back. Both keys
 * are required and must not be null. On input the keys may come in any order and unknown keys are
 * skipped; on output name is always written before version. Both fields go through one string
 * adapter, so number values are accepted as text.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SchemaContract].
 */
class SchemaContractJsonAdapter(moshi: Moshi) : JsonAdapter<SchemaContract>() {
    /**
     * Index 0 is name and index 1 is version, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "version"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        // 36 is 21 for the prefix, 14 for the type name and 1 for the parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SchemaContract").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SchemaContract {
        reader.beginObject()

        var name: String? = null
        var version: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                // A numeric version such as 2 is read as "2", because Moshi's string reading
                // accepts numbers; toJson later writes it back quoted.
                1 ->
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // name is checked before version, so when both are missing the error names name.
        return SchemaContract(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SchemaContract?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // A round trip keeps only these two keys.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
