/*
 * Converts PriceModifier to and from a JSON object with the keys amount and description, using
 * Moshi's Double and String adapters fetched once when the adapter is built. fromJson gathers each
 * key into a nullable local and checks required values only after the whole object is read, while
 * toJson writes both keys in a fixed order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PriceModifier].
 */
class PriceModifierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceModifier>() {
  /**
   * The capacity of 35 fits the result exactly: 21 characters for the prefix, 13 for PriceModifier
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriceModifier").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "description")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  public override fun fromJson(reader: JsonReader): PriceModifier {
    var amount: Double? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()){
      // selectName returns the key's index in options (0 or 1), or -1 for any other key; if a key
      // repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here straight away, while an absent key fails only when the
        // object is built.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceModifier(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          description = description ?: throw Util.missingProperty("description", "description",
          reader)
      )   
  }

  public override fun toJson(writer: JsonWriter, value_: PriceModifier?) {
    // A null value is rejected here; writing null needs the nullSafe() wrapper.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
