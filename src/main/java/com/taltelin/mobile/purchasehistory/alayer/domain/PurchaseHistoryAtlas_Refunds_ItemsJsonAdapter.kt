/*
 * Converts one refunded line item between JSON and PurchaseHistoryAtlas.Refunds.Items. The qty
 * field is read through the boxed Int adapter and description through the String adapter. Both
 * fields are optional: fromJson leaves a missing key null, and toJson writes both keys with qty
 * first.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseHistoryAtlas_Refunds_ItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.Refunds.Items>() {
  /**
   * Index 0 is qty and index 1 is description, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qty", "description")

  private val qtyAdapter: JsonAdapter<Int?>

  private val descriptionAdapter: JsonAdapter<String?>

  init {
    // Int::class.javaObjectType asks for the boxed Integer, so the field type can hold null, which
    // a primitive int cannot.
    qtyAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")
    descriptionAdapter = moshi.adapter(String::class.java, emptySet(), "description")
  }

  override fun toString(): String {
    return buildString(56) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.Refunds.Items").append(')') }
  }

  override
      fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.Refunds.Items {
    var qty: Int? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> qty = qtyAdapter.fromJson(reader)
        1 -> description = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come first because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseHistoryAtlas.Refunds.Items(
        qty = qty,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.Refunds.Items?) {
    if (value_ == null) {
      // Callers that may hold a null value need the nullSafe() wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qty")
    qtyAdapter.toJson(writer, value_.qty)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
