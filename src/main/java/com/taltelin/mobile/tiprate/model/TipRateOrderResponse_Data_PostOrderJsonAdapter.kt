/*
 * Converts the PostOrder layer, an object keyed only by "summarizedOrder", to and from a PostOrder
 * instance. The nested value goes through a SummarizedOrder adapter. fromJson collects that value
 * while skipping unrelated keys. After the closing brace it demands that the value was found.
 * toJson mirrors this by writing the single key and delegating its value.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TipRateOrderResponse_Data_PostOrderJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TipRateOrderResponse.Data.PostOrder>() {
    /**
     * Index 0 stands for "summarizedOrder". Matching is exact, so a differently cased key counts
     * as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summarizedOrder")

    /**
     * This adapter is created once per instance of this adapter, and Moshi supplies the adapter
     * for the summary type.
     */
    private val summarizedOrderAdapter: JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder> =
            moshi.adapter(TipRateOrderResponse.Data.PostOrder.SummarizedOrder::class.java, emptySet(),
                    "summarizedOrder")

    /**
     * The capacity is 21 + 35 + 1 = 57, the exact length of
     * "GeneratedJsonAdapter(TipRateOrderResponse.Data.PostOrder)".
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder").append(')') }

    public override fun fromJson(reader: JsonReader): TipRateOrderResponse.Data.PostOrder {
        var summarizedOrder: TipRateOrderResponse.Data.PostOrder.SummarizedOrder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under this key throws immediately instead of being treated as
                    // absent.
                    summarizedOrder = summarizedOrderAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("summarizedOrder", "summarizedOrder", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are consumed together, so extra server fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check is deferred until the loop ends, because the key may appear anywhere in the
        // object. If it appears twice, the last value is kept.
        return TipRateOrderResponse.Data.PostOrder(
            summarizedOrder = summarizedOrder ?: throw Util.missingProperty("summarizedOrder",
                    "summarizedOrder", reader)
        )
    }

    /**
     * Writing null throws. It never emits a JSON null for the whole object.
     */
    override fun toJson(writer: JsonWriter, value_: TipRateOrderResponse.Data.PostOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summarizedOrder")
        summarizedOrderAdapter.toJson(writer, value_.summarizedOrder)
        writer.endObject()
    }
}
