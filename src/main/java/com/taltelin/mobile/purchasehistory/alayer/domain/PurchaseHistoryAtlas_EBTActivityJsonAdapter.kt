/*
 * Converts an EBT activity JSON object to and from PurchaseHistoryAtlas.EBTActivity. fromJson
 * scans the object's names, matches each against options and hands its value to one of four
 * delegate adapters taken from Moshi at construction. toJson writes the same four names back in a
 * fixed order through the same delegates. No property is required, so a name absent from the input
 * leaves that property null. Amount and datetime use V3Price- and V3Date-qualified adapters, so
 * construction fails if the given Moshi has no adapter for those qualifiers.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Date
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/**
* Moshi adapter for [PurchaseHistoryAtlas.EBTActivity].
**/
internal class PurchaseHistoryAtlas_EBTActivityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.EBTActivity>() {
  /**
   * selectName returns a name's position in this list (amount 0 to datetime 3), which must stay in
   * step with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "remainingBalance",
      "type",
      "datetime")

  /**
   * The V3Price qualifier makes Moshi pick the TaltelinPrice adapter registered for that annotation
   * rather than an unqualified one.
   */
  private val nullableTaltelinPriceAtV3PriceAdapter: JsonAdapter<TaltelinPrice?> =
      moshi.adapter<TaltelinPrice?>(TaltelinPrice::class.java, setOf(V3Price()), "amount")

  private val nullableRemainingBalanceAdapter: JsonAdapter<PurchaseHistoryAtlas.RemainingBalance?>
      = moshi.adapter<PurchaseHistoryAtlas.RemainingBalance?>(PurchaseHistoryAtlas.RemainingBalance::class.java,
      emptySet(), "remainingBalance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  /**
   * The V3Date qualifier picks the date adapter registered for that annotation, as with amount
   * above.
   */
  private val nullableZonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, setOf(V3Date()), "datetime")

  /**
   * Capacity 54 equals the 21 + 32 + 1 characters appended, so the builder never has to grow.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.EBTActivity").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.EBTActivity {
    // Each local starts null and keeps that value when its name never appears in the object.
    var amount: TaltelinPrice? = null
    var remainingBalance: PurchaseHistoryAtlas.RemainingBalance? = null
    var type: String? = null
    var datetime: ZonedDateTime? = null
    reader.beginObject()
    // A repeated name is read again and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             amount = nullableTaltelinPriceAtV3PriceAdapter.fromJson(reader)
        }
        1 -> {
             remainingBalance = nullableRemainingBalanceAdapter.fromJson(reader)
        }
        2 -> {
             type = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
             datetime = nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Properties are passed through without any presence check, unlike the Promotion and
    // RefundData adapters.
    return PurchaseHistoryAtlas.EBTActivity(
        amount = amount,
        remainingBalance = remainingBalance,
        type = type,
        datetime = datetime
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null; nullSafe() is needed for that.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryAtlas.EBTActivity?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // All four names are written every time, in the same order as options.
      writer.name("amount")
      nullableTaltelinPriceAtV3PriceAdapter.toJson(writer, value_.amount)

      writer.name("remainingBalance")
      nullableRemainingBalanceAdapter.toJson(writer, value_.remainingBalance)

      writer.name("type")
      nullableStringAdapter.toJson(writer, value_.type)

      writer.name("datetime")
      nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.datetime)

      writer.endObject()
  }
}
