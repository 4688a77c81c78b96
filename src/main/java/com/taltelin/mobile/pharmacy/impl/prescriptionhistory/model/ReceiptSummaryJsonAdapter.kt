/*
 * Converts ReceiptSummary values to and from JSON objects through Moshi. fromJson matches each key
 * against the options table, reads the value with the adapter for that field's type into a
 * nullable local, and builds the object only after the closing brace. toJson writes all eight keys
 * in a fixed order. orderId, receiptDate, orderType, prescriptionsCount, total and pharmacyName
 * are required and may not be null. The two payment card fields may be absent or null.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptSummary>() {
  /**
   * Each name's position in this list is the case number it gets in fromJson's when, so reordering
   * or inserting names here means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "receiptDate",
      "orderType", "prescriptionsCount", "total", "pharmacyName", "paymentCardType",
      "paymentCardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "prescriptionsCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "total")

  /**
   * This is the same String lookup as stringAdapter but typed nullable, and it is used only for
   * the two card fields that accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentCardType")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReceiptSummary").append(')') }

  /**
   * A duplicated key overwrites the earlier value. An explicit null on a required key throws
   * unexpectedNull at once, while a required key that never appears throws missingProperty after
   * the object ends. For example, {"orderId":"A1","total":null} fails at total before any
   * missing-property check runs.
   */
  override fun fromJson(reader: JsonReader): ReceiptSummary {
    reader.beginObject()
    var orderId: String? = null
    var receiptDate: String? = null
    var orderType: String? = null
    var prescriptionsCount: Int? = null
    var total: Double? = null
    var pharmacyName: String? = null
    var paymentCardType: String? = null
    var paymentCardNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderId", "orderId", reader)
        1 -> receiptDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receiptDate", "receiptDate", reader)
        2 -> orderType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderType", "orderType", reader)
        3 -> prescriptionsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("prescriptionsCount", "prescriptionsCount", reader)
        4 -> total = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total", "total", reader)
        5 -> pharmacyName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pharmacyName", "pharmacyName", reader)
        // An absent key also leaves this local null, so a missing card field and an explicit null
        // produce the same ReceiptSummary.
        6 -> paymentCardType = nullableStringAdapter.fromJson(reader)
        7 -> paymentCardNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // stops at the next name.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before construction, so missing-property errors are reported
    // only once every key has been read.
    reader.endObject()
    return ReceiptSummary(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        receiptDate = receiptDate ?: throw Util.missingProperty("receiptDate", "receiptDate",
            reader),
        orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
        prescriptionsCount = prescriptionsCount ?: throw
            Util.missingProperty("prescriptionsCount", "prescriptionsCount", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        pharmacyName = pharmacyName ?: throw Util.missingProperty("pharmacyName", "pharmacyName",
            reader),
        paymentCardType = paymentCardType,
        paymentCardNumber = paymentCardNumber
    )
  }

  /**
   * Every key is written, including the nullable card fields. Whether a null card value shows up
   * as JSON null or is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ReceiptSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("receiptDate")
    stringAdapter.toJson(writer, value_.receiptDate)
    writer.name("orderType")
    stringAdapter.toJson(writer, value_.orderType)
    writer.name("prescriptionsCount")
    intAdapter.toJson(writer, value_.prescriptionsCount)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.name("pharmacyName")
    stringAdapter.toJson(writer, value_.pharmacyName)
    writer.name("paymentCardType")
    nullableStringAdapter.toJson(writer, value_.paymentCardType)
    writer.name("paymentCardNumber")
    nullableStringAdapter.toJson(writer, value_.paymentCardNumber)
    writer.endObject()
  }
}
