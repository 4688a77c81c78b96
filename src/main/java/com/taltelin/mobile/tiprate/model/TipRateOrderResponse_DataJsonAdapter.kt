/*
 * Converts the Data layer of the order response to and from JSON. That layer is an object holding
 * one "post-order" key, and its contents go through a nested PostOrder adapter. Reading sends the
 * known key to that adapter and skips every other name with its value. Once the object ends, the
 * key must have been present and non-null. Writing always emits exactly that one key.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TipRateOrderResponse_DataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TipRateOrderResponse.Data>() {
    /**
     * The JSON key is hyphenated "post-order" and so is the backticked Kotlin property; error
     * messages name both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post-order")

    /**
     * This adapter is looked up once from the Moshi instance, with no qualifier annotations, and
     * reused for every read and write.
     */
    private val postOrderAdapter: JsonAdapter<TipRateOrderResponse.Data.PostOrder> =
            moshi.adapter(TipRateOrderResponse.Data.PostOrder::class.java, emptySet(),
                    "post-order")

    /**
     * The capacity is 21 + 25 + 1 = 47, the exact length of the resulting string.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data").append(
                ')') }

    public override fun fromJson(reader: JsonReader): TipRateOrderResponse.Data {
        var post_order: TipRateOrderResponse.Data.PostOrder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value for the key fails at once, even if an earlier duplicate key was
                    // valid.
                    post_order = postOrderAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("post_order", "post-order", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps unknown nested objects or
                    // arrays from being read as names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The backticked parameter matches the hyphenated property. A key that appears more than
        // once keeps its last parsed value.
        return TipRateOrderResponse.Data(
                `post-order` = post_order ?: throw Util.missingProperty("post_order", "post-order", reader)
        )
    }

    /**
     * Only non-null values are accepted. Nullable fields need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TipRateOrderResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post-order")
        postOrderAdapter.toJson(writer, value_.`post-order`)
        writer.endObject()
    }
}
