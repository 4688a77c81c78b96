/*
 * Reads and writes the order state object, which carries a single boolean, tippingRatingExpired.
 * fromJson skips any other keys and fails unless that key appears with a non-null boolean. toJson
 * emits an object with only that key, so extra keys from the input do not survive a round trip.
 */
package com.taltelin.mobile.tiprate.model

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_SummarizedOrderStateJsonAdapter(moshi: Moshi) : JsonAdapter<SummarizedOrderState>()
{
  /**
   * 21 + 72 + 1 = 94, the exact length of the returned label.
   */
  public override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("tippingRatingExpired")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "tippingRatingExpired")

  public override fun fromJson(reader: JsonReader): SummarizedOrderState
  {
    var tippingRatingExpired: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, and a repeated key keeps the last value:
        // {"tippingRatingExpired":false,"tippingRatingExpired":true} yields true.
        0 -> tippingRatingExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tippingRatingExpired", "tippingRatingExpired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded together with their values, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks the key, such as {}, throws a missing-property error naming
    // tippingRatingExpired.
    return SummarizedOrderState(
        tippingRatingExpired = tippingRatingExpired ?: throw Util.missingProperty("tippingRatingExpired", "tippingRatingExpired", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SummarizedOrderState?) {
    if (value_ == null) {
      // Writing null is rejected, and callers wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tippingRatingExpired")
    booleanAdapter.toJson(writer, value_.tippingRatingExpired)
    writer.endObject()
  }
}
