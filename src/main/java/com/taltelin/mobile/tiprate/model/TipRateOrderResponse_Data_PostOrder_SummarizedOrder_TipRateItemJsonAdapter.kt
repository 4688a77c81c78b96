/*
 * Converts between a JSON object with five keys and the TipRateItem model, using String, Int and
 * Boolean adapters obtained from Moshi, with the String adapter shared by upc, originalUpc and
 * lineItem. fromJson reads the keys in any order, matches each by its position in options, and
 * discards unknown keys. The model is built only after endObject, so all five fields must be
 * present and non-null. toJson writes the five fields in a fixed order whatever order they were
 * read in, and throws on a null model.
 */
package com.taltelin.mobile.tiprate.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_TipRateItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem>() {
    /**
     * Positions 0 to 4 drive the when branches in fromJson, so reordering these names without
     * reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("upc", "quantity", "isSubstitution", "originalUpc", "lineItem")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "upc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSubstitution")

    public override fun toString(): String = buildString(85) {
            append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem").append(')')
        }

    public override fun fromJson(reader: JsonReader): TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem {
        var upc: String? = null
        // Each nullable local doubles as a seen marker: if it is still null after the loop, its
        // key was absent.
        var quantity: Int? = null
        var isSubstitution: Boolean? = null
        var originalUpc: String? = null
        var lineItem: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null in any of the five fields throws unexpectedNull right away. Later
                // duplicates of a key overwrite earlier values.
                0 -> upc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc", "upc", reader)
                1 -> quantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> isSubstitution = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubstitution", "isSubstitution", reader)
                3 -> originalUpc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalUpc", "originalUpc", reader)
                4 -> lineItem = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItem", "lineItem", reader)
                -1 -> {
                    // An unknown key is consumed along with its whole value, including any nested
                    // objects or arrays, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first missing field is reported. For
        // example, {"upc":"a","quantity":2} reaches isSubstitution still null and fails there,
        // without ever reaching originalUpc or lineItem.
        return TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem(
            upc = upc ?: throw Util.missingProperty("upc", "upc", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            isSubstitution = isSubstitution ?: throw Util.missingProperty("isSubstitution",
                    "isSubstitution", reader),
            originalUpc = originalUpc ?: throw Util.missingProperty("originalUpc", "originalUpc",
                    reader),
            lineItem = lineItem ?: throw Util.missingProperty("lineItem", "lineItem", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem?) {
        if (value_ == null) {
            // Without this check the field reads below would fail on a null receiver. Instead,
            // null models are refused with a message that points to nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in this fixed order regardless of input order, and all five are always
        // written.
        writer.beginObject()
        writer.name("upc")
        this.stringAdapter.toJson(writer, value_.upc)
        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity)
        writer.name("isSubstitution")
        this.booleanAdapter.toJson(writer, value_.isSubstitution)
        writer.name("originalUpc")
        this.stringAdapter.toJson(writer, value_.originalUpc)
        writer.name("lineItem")
        this.stringAdapter.toJson(writer, value_.lineItem)
        writer.endObject()
    }
}
