/*
 * Converts the refund section of a purchase history record between JSON and
 * PurchaseHistoryAtlas.Refunds. The constructor resolves one delegate adapter per value type, and
 * fromJson and toJson reuse those adapters for every object. Because of this, the Moshi instance
 * must already have a V3Date-qualified ZonedDateTime adapter when this class is built. Reading
 * accepts keys in any order and leaves absent ones null. Writing emits all five keys in a fixed
 * order.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class PurchaseHistoryAtlas_RefundsJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryAtlas.Refunds>() {
  /**
   * Order matters: selectName returns the position in this list, so "refundTotal" yields 3, and
   * the when branches in fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "items", "refundTax",
      "refundTotal", "status")

  private val dateAdapter: JsonAdapter<ZonedDateTime?>

  private val itemsAdapter: JsonAdapter<List<PurchaseHistoryAtlas.Refunds.Items>?>

  /**
   * Serves both refundTax and refundTotal, since both are Double? with no qualifier.
   */
  private val refundTaxAdapter: JsonAdapter<Double?>

  private val statusAdapter: JsonAdapter<String?>

  init {
    val dateAdapterQualifiers = setOf(V3Date())
    // Moshi looks this adapter up by the V3Date qualifier, so a plain ZonedDateTime adapter is not
    // used for the date field.
    dateAdapter = moshi.adapter(ZonedDateTime::class.java, dateAdapterQualifiers, "date")
    itemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        PurchaseHistoryAtlas.Refunds.Items::class.java), emptySet(), "items")
    refundTaxAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "refundTax")
    statusAdapter = moshi.adapter(String::class.java, emptySet(), "status")
  }

  override fun toString(): String {
    return buildString(50) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.Refunds").append(')') }
  }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.Refunds {
    // All five locals start as null, so a key absent from the JSON reaches the constructor as
    // null. If a key is repeated, its last value wins.
    var date: ZonedDateTime? = null
    var items: List<PurchaseHistoryAtlas.Refunds.Items>? = null
    var refundTax: Double? = null
    var refundTotal: Double? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader)
        1 -> items = itemsAdapter.fromJson(reader)
        2 -> refundTax = refundTaxAdapter.fromJson(reader)
        3 -> refundTotal = refundTaxAdapter.fromJson(reader)
        4 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so the next hasNext call
          // sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseHistoryAtlas.Refunds(
        date = date,
        items = items,
        refundTax = refundTax,
        refundTotal = refundTotal,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.Refunds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("refundTax")
    refundTaxAdapter.toJson(writer, value_.refundTax)
    writer.name("refundTotal")
    refundTaxAdapter.toJson(writer, value_.refundTotal)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
