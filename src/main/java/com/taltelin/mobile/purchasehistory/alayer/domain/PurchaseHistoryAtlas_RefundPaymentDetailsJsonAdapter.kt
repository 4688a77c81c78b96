/*
 * Reads and writes RefundPaymentDetails as a JSON object with eight named fields, using Moshi.
 * Each value goes to an adapter chosen by its type and nullability, and returnedAmount also uses
 * the V3Price qualifier. fromJson collects the fields into locals and records in a bit mask which
 * of four properties were present. It then calls the primary constructor, or, when any of those
 * four is missing, Kotlin's default-argument constructor found by reflection, so the missing ones
 * take their defaults. toJson always writes all eight names in the order of the options.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PurchaseHistoryAtlas_RefundPaymentDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseHistoryAtlas.RefundPaymentDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodName", "lastFourOfCard",
      "cardAuthorizationCode", "cardTransactionType", "emvRequired", "emv", "activities",
      "returnedAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastFourOfCard")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emvRequired")

  private val nullableEmvAdapter: JsonAdapter<PurchaseHistoryAtlas.Emv?> =
      moshi.adapter(PurchaseHistoryAtlas.Emv::class.java, emptySet(), "emv")

  private val nullableListOfEBTActivityAdapter:
      JsonAdapter<List<PurchaseHistoryAtlas.EBTActivity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseHistoryAtlas.EBTActivity::class.java),
      emptySet(), "activities")

  private val taltelinPriceAtV3PriceAdapter: JsonAdapter<TaltelinPrice> =
      moshi.adapter(TaltelinPrice::class.java, setOf(V3Price()),
      "returnedAmount")

  @Volatile
  private var constructorRef: Constructor<PurchaseHistoryAtlas.RefundPaymentDetails>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.RefundPaymentDetails").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.RefundPaymentDetails {
    var paymentMethodName: String? = null
    var lastFourOfCard: String? = null
    var cardAuthorizationCode: String? = null
    var cardTransactionType: String? = null
    // false is only a placeholder: when emvRequired is absent its bit stays set and the
    // constructor's default is used instead.
    var emvRequired: Boolean = false
    var emv: PurchaseHistoryAtlas.Emv? = null
    var activities: List<PurchaseHistoryAtlas.EBTActivity>? = null
    var returnedAmount: TaltelinPrice? = null
    // Starts with every bit set. Bits 0x10, 0x20, 0x40 and 0x80 stand for emvRequired, emv,
    // activities and returnedAmount, and each is cleared once its key is read, so a bit that is
    // still set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethodName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodName", "paymentMethodName", reader)
        }
        1 -> {
          lastFourOfCard = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          cardAuthorizationCode = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          cardTransactionType = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          emvRequired = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emvRequired", "emvRequired", reader)
          // A JSON null has already thrown above, so this bit is cleared only after a real boolean
          // is read.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          emv = nullableEmvAdapter.fromJson(reader)
          // The bit is cleared even when emv is JSON null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          activities = nullableListOfEBTActivityAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          returnedAmount = taltelinPriceAtV3PriceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("returnedAmount", "returnedAmount", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used directly.
    if (mask0 == 0xffffff0f.toInt()) {
      // The cast of returnedAmount holds because bit 0x80 is cleared only after a non-null value
      // was read for it.
      return PurchaseHistoryAtlas.RefundPaymentDetails(
          paymentMethodName = paymentMethodName ?: throw Util.missingProperty("paymentMethodName",
              "paymentMethodName", reader),
          lastFourOfCard = lastFourOfCard,
          cardAuthorizationCode = cardAuthorizationCode,
          cardTransactionType = cardTransactionType,
          emvRequired = emvRequired,
          emv = emv,
          activities = activities,
          returnedAmount = returnedAmount as TaltelinPrice
      )
    }
    val localConstructorRef = constructorRef
    val constructorRef =
        if (localConstructorRef == null) {
      // The parameter list is the eight property types followed by the Int mask and the marker
      // type, which is the shape of a Kotlin constructor with default arguments. The lookup fails
      // at runtime if this list no longer matches the class.
      val createdConstructor =
          PurchaseHistoryAtlas.RefundPaymentDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          PurchaseHistoryAtlas.Emv::class.java, List::class.java, TaltelinPrice::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = createdConstructor
      createdConstructor
    } else {
      localConstructorRef
    }
    // mask0 tells the constructor which arguments to replace with their defaults, and the final
    // null fills the marker parameter. paymentMethodName has no mask bit, so leaving it out still
    // throws.
    return constructorRef.newInstance(
        paymentMethodName ?: throw Util.missingProperty("paymentMethodName", "paymentMethodName", reader),
        lastFourOfCard,
        cardAuthorizationCode,
        cardTransactionType,
        emvRequired,
        emv,
        activities,
        returnedAmount,
        mask0,
        null
    )
  }

  override
      fun toJson(writer: JsonWriter, `value`: PurchaseHistoryAtlas.RefundPaymentDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options. Nullable values are passed to the
    // writer rather than skipped here, so the writer's settings decide how they appear.
    writer.beginObject()
    writer.name("paymentMethodName")
    stringAdapter.toJson(writer, value.paymentMethodName)
    writer.name("lastFourOfCard")
    nullableStringAdapter.toJson(writer, value.lastFourOfCard)
    writer.name("cardAuthorizationCode")
    nullableStringAdapter.toJson(writer, value.cardAuthorizationCode)
    writer.name("cardTransactionType")
    nullableStringAdapter.toJson(writer, value.cardTransactionType)
    writer.name("emvRequired")
    booleanAdapter.toJson(writer, value.emvRequired)
    writer.name("emv")
    nullableEmvAdapter.toJson(writer, value.emv)
    writer.name("activities")
    nullableListOfEBTActivityAdapter.toJson(writer, value.activities)
    writer.name("returnedAmount")
    taltelinPriceAtV3PriceAdapter.toJson(writer, value.returnedAmount)
    writer.endObject()
  }
}
