/*
 * Converts between a JSON object with the string keys "value" and "timezone" and the
 * TipRateDateTime model, reading and writing both through one shared String adapter. fromJson
 * accepts the keys in any order, matches each by its index in options, and builds the model only
 * after the object closes. toJson writes both keys in a fixed order.
 */
package com.taltelin.mobile.tiprate.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_TipRateDateTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime>() {
    /**
     * The index of each name here is what the when branches in fromJson match on, so this order
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "timezone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    public override fun toString(): String = buildString(89) {
            append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime").append(')')
        }

    public override fun fromJson(reader: JsonReader): TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime {
        var value_: String? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws at once rather than being treated as a missing key, and a
                // repeated key keeps its last value because each hit overwrites the local.
                0 -> value_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> timezone = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    // selectName returns -1 for names not in options, and both the name and its
                    // value must be skipped so that the next hasNext lands on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, so missingProperty is thrown
        // instead of building a partial object.
        return TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime?) {
        if (value_ == null) {
            // Null models are refused here, so callers that need to write null must go through
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.name("timezone")
        this.stringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}
