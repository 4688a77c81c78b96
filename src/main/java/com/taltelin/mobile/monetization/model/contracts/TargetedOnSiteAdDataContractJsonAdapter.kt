/*
 * Reads and writes the wrapper object whose espots key holds an array of TargetedOnsiteAdContract
 * entries. Each element goes through the adapter Moshi resolves for that type, so this class
 * enforces only that espots is present and not null. Unknown sibling keys are skipped on input and
 * never written on output, so a round trip drops them.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TargetedOnSiteAdDataContract].
 */
class TargetedOnSiteAdDataContractJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetedOnSiteAdDataContract>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "espots"
    )

    /**
     * The parameterized List type keeps the element type, which lets Moshi pick the element
     * adapter.
     */
    private val listOfTargetedOnsiteAdContractAdapter: JsonAdapter<List<TargetedOnsiteAdContract>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TargetedOnsiteAdContract::class.java
            ),
            emptySet(),
            "espots"
        )

    override fun toString(): String {
        // 50 is 21 for the prefix, 28 for TargetedOnSiteAdDataContract and 1 for the parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("TargetedOnSiteAdDataContract")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TargetedOnSiteAdDataContract {
        reader.beginObject()

        var espots: List<TargetedOnsiteAdContract>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "espots": null throws, while an empty array is accepted as an empty
                // list.
                0 ->
                    espots = listOfTargetedOnsiteAdContractAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("espots", "espots", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Thrown only after the whole object has been read, when espots never appeared.
        return TargetedOnSiteAdDataContract(
            espots = espots ?: throw Util.missingProperty("espots", "espots", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetedOnSiteAdDataContract?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("espots")
        // Entries are written in list order, each by the element adapter.
        listOfTargetedOnsiteAdContractAdapter.toJson(writer, value_.espots)
        writer.endObject()
    }
}
