/*
 * Converts a RefundItem to and from a JSON object with the keys gtin, quantity and pricePaid,
 * using Moshi. fromJson copies each matched key into a local variable and builds the item only
 * after the object is closed, so required keys are checked once the whole object has been read.
 * toJson writes all three keys in a fixed order. pricePaid is handled by whichever adapter is
 * registered for TaltelinPrice with the V3Price qualifier.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PurchaseHistoryAtlas_RefundItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseHistoryAtlas.RefundItem>() {
  /**
   * The order here fixes the index that selectName returns: 0 for gtin, 1 for quantity, 2 for
   * pricePaid, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gtin", "quantity", "pricePaid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gtin")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * The adapter is nullable, so a JSON null for pricePaid leaves the property null instead of
   * failing.
   */
  private val nullableTaltelinPriceAtV3PriceAdapter: JsonAdapter<TaltelinPrice?> =
      moshi.adapter(TaltelinPrice::class.java, setOf(V3Price()), "pricePaid")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.RefundItem").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.RefundItem {
    var gtin: String? = null
    var quantity: Double? = null
    var pricePaid: TaltelinPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for gtin or quantity fails here with unexpectedNull, while a key
        // that is absent fails later with missingProperty.
        0 -> gtin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtin", "gtin",
            reader)
        1 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        2 -> pricePaid = nullableTaltelinPriceAtV3PriceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, its last value wins because each match overwrites the local.
    return PurchaseHistoryAtlas.RefundItem(
        gtin = gtin ?: throw Util.missingProperty("gtin", "gtin", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        pricePaid = pricePaid
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PurchaseHistoryAtlas.RefundItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gtin")
    stringAdapter.toJson(writer, value.gtin)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("pricePaid")
    nullableTaltelinPriceAtV3PriceAdapter.toJson(writer, value.pricePaid)
    writer.endObject()
  }
}
