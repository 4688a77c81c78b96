/*
 * Converts a tip option JSON object, holding a double amount, an int percentage and a boolean
 * isDefault, to and from the TipOptions model. fromJson matches keys through the options table,
 * stores each value in a nullable local and skips any key it does not know. After the object
 * closes, any value still null causes a throw. toJson writes the three fields in the same fixed
 * order with the same three adapters.
 */
package com.taltelin.mobile.tiprate.model

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_TipOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<TipOptions>() {
  /**
   * The capacity is the exact label length: 21 prefix characters, 62 of type name and one closing
   * parenthesis make 84.
   */
  public override fun toString(): String  = buildString(84) {
      append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipOptions").append(')')
  }

  /**
   * The index order here must stay in step with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "percentage",
      "isDefault")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * The percentage goes through Moshi's int adapter, which reads with nextInt, so a fractional
   * value such as 12.5 is rejected rather than truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "percentage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  public override fun fromJson(reader: JsonReader): TipOptions
  {
    var amount: Double? = null
    var percentage: Int? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null throws immediately, and a duplicate key silently replaces
        // the earlier value.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "percentage", reader)
        2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required; for example, {"amount":2.5,"percentage":15} fails with a
    // missing isDefault.
    return TipOptions(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TipOptions?)
  {
    if (value_ == null) {
      // A null value is refused, and only a nullSafe wrapper can write it as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }
}
