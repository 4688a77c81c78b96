/*
 * Converts PurchaseHistoryALayerDto.Item to and from JSON with Moshi, reading a single required
 * upc string through a String adapter obtained once at construction. Reading matches names against
 * a prebuilt options table and skips unknown keys, and writing emits that same one field.
 */
package com.taltelin.mobile.purchasehistory.network.alayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/* ktlint-disable */

@Suppress("UNCHECKED_CAST")
public class PurchaseHistoryALayerDto_ItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<PurchaseHistoryALayerDto.Item>() {
    public override fun toString(): String {
        val result = StringBuilder(51)
        result.append("GeneratedJsonAdapter(").append("PurchaseHistoryALayerDto.Item").append(')')
        return result.toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("upc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "upc"
            )

    public override fun fromJson(reader: JsonReader): PurchaseHistoryALayerDto.Item {
        var upc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, here only 0 for upc, or -1 for
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc",
                            "upc", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null upc already failed above, and here a missing key fails, so {"sku":"x"}
        // throws while {"upc":"x","sku":"y"} yields Item(upc="x").
        return PurchaseHistoryALayerDto.Item(
                upc = upc ?: throw Util.missingProperty("upc", "upc", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: PurchaseHistoryALayerDto.Item?): Unit {
        // Null items must be handled by a nullSafe wrapper, since this adapter rejects them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upc")
        stringAdapter.toJson(writer, value_.upc)
        writer.endObject()
    }
}
