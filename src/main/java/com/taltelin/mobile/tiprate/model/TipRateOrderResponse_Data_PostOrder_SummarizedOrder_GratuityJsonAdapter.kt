/*
 * Converts the gratuity JSON object to and from the Gratuity model with Moshi. fromJson reads the
 * keys amount, maxGratuityAmount and canUpdate in any order into nullable locals, then builds the
 * model only if all three arrived with non-null values. toJson writes the same three keys back in
 * a fixed order. The options table and the two value adapters are created once per instance and
 * used for both reading and writing.
 */
package com.taltelin.mobile.tiprate.model

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_GratuityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Gratuity>() {
  /**
   * The capacity of 82 is the exact label length: 21 characters of prefix, 60 of type name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity").append(')')
  }

  /**
   * Each name's position here is the index that selectName returns, so the numbered branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "maxGratuityAmount",
      "canUpdate")

  /**
   * This one double adapter reads and writes both amount and maxGratuityAmount, whatever field
   * name is passed here.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canUpdate")

  public override fun fromJson(reader: JsonReader): Gratuity {
    var amount: Double? = null
    var maxGratuityAmount: Double? = null
    var canUpdate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null throws at once, and a repeated key overwrites the value
        // read earlier.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> maxGratuityAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxGratuityAmount",
            "maxGratuityAmount", reader)
        2 -> canUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUpdate",
            "canUpdate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on
          // that leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here with that property's name;
    // for example, an object without canUpdate fails even if the two amounts are valid.
    return Gratuity(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        maxGratuityAmount = maxGratuityAmount ?: throw Util.missingProperty("maxGratuityAmount",
            "maxGratuityAmount", reader),
        canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "canUpdate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Gratuity?) {
    if (value_ == null) {
      // Null is refused instead of being written as a JSON null, so callers that need null output
      // wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("maxGratuityAmount")
    doubleAdapter.toJson(writer, value_.maxGratuityAmount)
    writer.name("canUpdate")
    booleanAdapter.toJson(writer, value_.canUpdate)
    writer.endObject()
  }
}
