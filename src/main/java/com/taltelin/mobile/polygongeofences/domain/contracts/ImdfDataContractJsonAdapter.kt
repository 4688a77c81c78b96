/*
 * Handles the outer wrapper object, whose single key "indoorgeomaplist" holds the whole
 * ImdfContract. It hands the inner content to Moshi's adapter for ImdfContract. The key is
 * required on read, and toJson writes it back under the same all-lowercase name.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImdfDataContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImdfDataContract>() {
    /**
     * The JSON key is all lowercase, unlike the Kotlin property. A payload spelled
     * indoorGeomapList does not match, is skipped as unknown, and then fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indoorgeomaplist")

    private val imdfContractAdapter: JsonAdapter<ImdfContract> =
            moshi.adapter(ImdfContract::class.java, emptySet(), "indoorGeomapList")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ImdfDataContract").append(')') }

    override fun fromJson(reader: JsonReader): ImdfDataContract {
        var indoorGeomapList: ImdfContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once. The error cites both the property name and the
                // JSON key.
                0 -> indoorGeomapList = imdfContractAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("indoorGeomapList", "indoorgeomaplist", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because a missing key is only detected after endObject, an empty object {} is rejected
        // here.
        return ImdfDataContract(
            indoorGeomapList = indoorGeomapList ?: throw
            Util.missingProperty("indoorGeomapList", "indoorgeomaplist", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImdfDataContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("indoorgeomaplist")
        imdfContractAdapter.toJson(writer, value_.indoorGeomapList)
        writer.endObject()
    }
}
