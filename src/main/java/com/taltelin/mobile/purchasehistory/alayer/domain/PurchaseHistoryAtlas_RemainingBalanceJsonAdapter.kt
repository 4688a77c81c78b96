/*
 * Converts the remaining-balance object, which holds snap and afdc amounts, between JSON and
 * PurchaseHistoryAtlas.RemainingBalance. A single V3Price-qualified TaltelinPrice adapter reads
 * and writes both amounts, so any change to how that adapter formats prices affects both keys.
 * Unknown keys are skipped, and missing ones stay null.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseHistoryAtlas_RemainingBalanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.RemainingBalance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("snap", "afdc")

  /**
   * Shared by snap and afdc, although the field name given at creation is "snap".
   */
  private val priceAdapter: JsonAdapter<TaltelinPrice?>

  init {
    val priceAdapterQualifiers = setOf(V3Price())
    // One adapter serves both keys because snap and afdc share the TaltelinPrice type and V3Price
    // qualifier.
    priceAdapter = moshi.adapter(TaltelinPrice::class.java, priceAdapterQualifiers, "snap")
  }

  override fun toString(): String {
    return buildString(59) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.RemainingBalance").append(')')
        }
  }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.RemainingBalance {
    var snap: TaltelinPrice? = null
    var afdc: TaltelinPrice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Key order in the input does not matter: for {"afdc": ..., "snap": ...}, selectName still
        // maps snap to 0 and afdc to 1.
        0 -> snap = priceAdapter.fromJson(reader)
        1 -> afdc = priceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseHistoryAtlas.RemainingBalance(
        snap = snap,
        afdc = afdc
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.RemainingBalance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("snap")
    priceAdapter.toJson(writer, value_.snap)
    writer.name("afdc")
    // Both keys are written on every call, snap first, whether or not their values are null.
    priceAdapter.toJson(writer, value_.afdc)
    writer.endObject()
  }
}
