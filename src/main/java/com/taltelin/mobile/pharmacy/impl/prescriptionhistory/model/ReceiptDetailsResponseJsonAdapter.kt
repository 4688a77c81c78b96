/*
 * Converts receipt details between JSON and ReceiptDetailsResponse with Moshi, using one adapter
 * per field type, each obtained once from the Moshi instance at construction. Reading matches keys
 * against a fixed option table and keeps each value in a local. An explicit null for a required
 * field is rejected as it is read, and an absent required field is rejected after the object
 * closes. A bitmask records whether feesTotal was seen: if it was, the primary constructor is
 * called; otherwise a defaults-aware constructor is looked up reflectively, cached in
 * constructorRef and called with the mask. Writing emits all twelve keys in a fixed order, nulls
 * included.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReceiptDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptDetailsResponse>() {
  /**
   * Key positions here are the indexes that selectName returns in fromJson, so reordering this
   * list requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "receiptDate",
      "paymentCardType", "paymentCardNumber", "total", "feesTotal", "tax", "taltelinSavings",
      "pharmacy", "fees", "prescriptions", "orderType")

  /**
   * Non-null String adapter shared by orderId, receiptDate and orderType; a JSON null read through
   * it is turned into an exception by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentCardType")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "total")

  /**
   * Uses the boxed Double type so the adapter can carry null, unlike doubleAdapter, which is built
   * from the primitive class.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "feesTotal")

  private val pharmacyStoreDetailsResponseAdapter: JsonAdapter<PharmacyStoreDetailsResponse> =
      moshi.adapter(PharmacyStoreDetailsResponse::class.java, emptySet(), "pharmacy")

  /**
   * Same element type as listOfReceiptItemAdapter; only the declared nullability differs, which
   * decides whether a null is tolerated for fees but rejected for prescriptions.
   */
  private val nullableListOfReceiptItemAdapter: JsonAdapter<List<ReceiptItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReceiptItem::class.java),
      emptySet(), "fees")

  private val listOfReceiptItemAdapter: JsonAdapter<List<ReceiptItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReceiptItem::class.java),
      emptySet(), "prescriptions")

  /**
   * Caches the reflective defaults constructor after the first lookup; concurrent first calls may
   * each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ReceiptDetailsResponse>? = null

  /**
   * Sized to the exact length of the fixed label it builds.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReceiptDetailsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ReceiptDetailsResponse {
    var orderId: String? = null
    var receiptDate: String? = null
    var paymentCardType: String? = null
    var paymentCardNumber: String? = null
    var total: Double? = null
    var feesTotal: Double? = null
    var tax: Double? = null
    var taltelinSavings: Double? = null
    var pharmacy: PharmacyStoreDetailsResponse? = null
    var fees: List<ReceiptItem>? = null
    var prescriptions: List<ReceiptItem>? = null
    var orderType: String? = null
    // All bits start set; bit 5 (0x20) matches the feesTotal parameter position and is cleared
    // once that key is read, so a set bit means the constructor should apply its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the option index of the next key, or -1 for a key not in options.
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
              reader)
        }
        1 -> {
          receiptDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptDate",
              "receiptDate", reader)
        }
        2 -> {
          paymentCardType = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          paymentCardNumber = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // total and tax are required: a JSON null throws here, while an absent key is only
          // detected after the loop.
          total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        5 -> {
          // Even an explicit JSON null clears the bit, so null is passed rather than the default.
          feesTotal = nullableDoubleAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          tax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax", reader)
        }
        7 -> {
          taltelinSavings = nullableDoubleAdapter.fromJson(reader)
        }
        8 -> {
          pharmacy = pharmacyStoreDetailsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pharmacy", "pharmacy", reader)
        }
        9 -> {
          fees = nullableListOfReceiptItemAdapter.fromJson(reader)
        }
        10 -> {
          prescriptions = listOfReceiptItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("prescriptions", "prescriptions", reader)
        }
        11 -> {
          orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
              "orderType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdf is -1 with only bit 5 cleared, meaning feesTotal was present and no default is
    // needed. Example: a body without feesTotal leaves mask0 at -1 and takes the reflective
    // branch.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ReceiptDetailsResponse(
          orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          receiptDate = receiptDate ?: throw Util.missingProperty("receiptDate", "receiptDate",
              reader),
          paymentCardType = paymentCardType,
          paymentCardNumber = paymentCardNumber,
          total = total ?: throw Util.missingProperty("total", "total", reader),
          feesTotal = feesTotal,
          tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
          taltelinSavings = taltelinSavings,
          pharmacy = pharmacy ?: throw Util.missingProperty("pharmacy", "pharmacy", reader),
          fees = fees,
          prescriptions = prescriptions ?: throw Util.missingProperty("prescriptions",
              "prescriptions", reader),
          orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReceiptDetailsResponse> =
          this.constructorRef ?: ReceiptDetailsResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.java,
          Double::class.javaObjectType, Double::class.java, Double::class.javaObjectType,
          PharmacyStoreDetailsResponse::class.java, List::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the looked-up constructor so later calls skip getDeclaredConstructor.
              this.constructorRef = it
          }
      // The trailing mask tells the constructor which parameters to default, and the final null
      // fills the marker parameter. Missing required fields still throw before the call.
      return localConstructor.newInstance(
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          receiptDate ?: throw Util.missingProperty("receiptDate", "receiptDate", reader),
          paymentCardType,
          paymentCardNumber,
          total ?: throw Util.missingProperty("total", "total", reader),
          feesTotal,
          tax ?: throw Util.missingProperty("tax", "tax", reader),
          taltelinSavings,
          pharmacy ?: throw Util.missingProperty("pharmacy", "pharmacy", reader),
          fees,
          prescriptions ?: throw Util.missingProperty("prescriptions", "prescriptions", reader),
          orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReceiptDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including nulls, whose output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("receiptDate")
    stringAdapter.toJson(writer, value_.receiptDate)
    writer.name("paymentCardType")
    nullableStringAdapter.toJson(writer, value_.paymentCardType)
    writer.name("paymentCardNumber")
    nullableStringAdapter.toJson(writer, value_.paymentCardNumber)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.name("feesTotal")
    nullableDoubleAdapter.toJson(writer, value_.feesTotal)
    writer.name("tax")
    doubleAdapter.toJson(writer, value_.tax)
    writer.name("taltelinSavings")
    nullableDoubleAdapter.toJson(writer, value_.taltelinSavings)
    writer.name("pharmacy")
    pharmacyStoreDetailsResponseAdapter.toJson(writer, value_.pharmacy)
    writer.name("fees")
    nullableListOfReceiptItemAdapter.toJson(writer, value_.fees)
    writer.name("prescriptions")
    listOfReceiptItemAdapter.toJson(writer, value_.prescriptions)
    writer.name("orderType")
    stringAdapter.toJson(writer, value_.orderType)
    writer.endObject()
  }
}
