/*
 * Converts a refund JSON object to and from PurchaseHistoryAtlas.RefundData, with a
 * V3Date-qualified request time and two lists, one of refund items and one of payment details.
 * fromJson collects the three values into nullable locals, then requires all three once the object
 * is closed. A present name holding JSON null throws at once, and an absent name throws
 * afterwards. toJson writes the three names in fixed order through the same delegates.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
* Moshi adapter for [PurchaseHistoryAtlas.RefundData].
**/
internal class PurchaseHistoryAtlas_RefundDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.RefundData>() {
  /**
   * Positions 0 to 2 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestDateTime",
      "itemsRefunded",
      "paymentDetails")

  /**
   * Moshi picks the adapter registered for the V3Date qualifier, so none is found unless that
   * qualifier has one.
   */
  private val zonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, setOf(V3Date()),
      "requestDateTime")

  /**
   * newParameterizedType builds List<RefundItem> so that Moshi can resolve an element adapter for
   * the list contents.
   */
  private val listOfRefundItemAdapter: JsonAdapter<List<PurchaseHistoryAtlas.RefundItem>> =
      moshi.adapter<List<PurchaseHistoryAtlas.RefundItem>>(Types.newParameterizedType(List::class.java,
      PurchaseHistoryAtlas.RefundItem::class.java), emptySet(), "itemsRefunded")

  private val listOfRefundPaymentDetailsAdapter: JsonAdapter<List<PurchaseHistoryAtlas.RefundPaymentDetails>>
      = moshi.adapter<List<PurchaseHistoryAtlas.RefundPaymentDetails>>(Types.newParameterizedType(List::class.java,
      PurchaseHistoryAtlas.RefundPaymentDetails::class.java), emptySet(), "paymentDetails")

  /**
   * Capacity 53 is 21 + 31 + 1 appended characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.RefundData").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.RefundData {
    // These stay null until their name is read, which the final checks rely on.
    var requestDateTime: ZonedDateTime? = null
    var itemsRefunded: List<PurchaseHistoryAtlas.RefundItem>? = null
    var paymentDetails: List<PurchaseHistoryAtlas.RefundPaymentDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             requestDateTime = zonedDateTimeAtV3DateAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("requestDateTime", "requestDateTime", reader)
        }
        1 -> {
             // An empty array is accepted as an empty list; only null is rejected.
             itemsRefunded = listOfRefundItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsRefunded",
                 "itemsRefunded", reader)
        }
        2 -> {
             paymentDetails = listOfRefundPaymentDetailsAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("paymentDetails", "paymentDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are checked in this order, so when several are absent only
    // requestDateTime, or the first missing one after it, is reported.
    return PurchaseHistoryAtlas.RefundData(
        requestDateTime = requestDateTime ?: throw Util.missingProperty("requestDateTime",
            "requestDateTime", reader),
        itemsRefunded = itemsRefunded ?: throw Util.missingProperty("itemsRefunded", "itemsRefunded",
            reader),
        paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails",
            "paymentDetails", reader)
    )
  }

  /**
   * A null value throws instead of being written; callers need nullSafe() to emit JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.RefundData?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The names are written in the same order as options, and each value goes through the same
      // adapter used for reading.
      writer.name("requestDateTime")
      zonedDateTimeAtV3DateAdapter.toJson(writer, value_.requestDateTime)

      writer.name("itemsRefunded")
      listOfRefundItemAdapter.toJson(writer, value_.itemsRefunded)

      writer.name("paymentDetails")
      listOfRefundPaymentDetailsAdapter.toJson(writer, value_.paymentDetails)

      writer.endObject()
  }
}
