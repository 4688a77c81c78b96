/*
 * Converts a promotion JSON object with a required string name and a required number amount to and
 * from PurchaseHistoryAtlas.Promotion. fromJson fills nullable locals while scanning and checks
 * them once the object is closed. toJson writes both names in order.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
* Moshi adapter for [PurchaseHistoryAtlas.Promotion].
**/
internal class PurchaseHistoryAtlas_PromotionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.Promotion>() {
  /**
   * Index 0 maps to name and 1 to amount in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "amount")

  /**
   * Capacity 52 is 21 + 30 + 1 appended characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.Promotion").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.Promotion {
    var name: String? = null
    // A nullable Double lets a missing amount be told apart from an amount of 0.0.
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null for a present name fails immediately with a JsonDataException
             // from unexpectedNull.
             name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                 reader)
        }
        1 -> {
             amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                 "amount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing names are checked only after endObject. For {"name":"x"}, the whole object is
    // consumed first and missingProperty then throws for amount.
    return PurchaseHistoryAtlas.Promotion(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  /**
   * A null value throws; nullSafe() is needed to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.Promotion?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)

      writer.name("amount")
      doubleAdapter.toJson(writer, value_.amount)

      writer.endObject()
  }
}
