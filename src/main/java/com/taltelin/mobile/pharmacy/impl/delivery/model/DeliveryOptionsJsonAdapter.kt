/*
 * Converts DeliveryOptions to and from a JSON object with five required keys that match the
 * property names. The field adapters are obtained from Moshi once, at construction: one for the
 * nested DeliveryAddress, one for the Double fee, a single List<String> adapter shared by the
 * dates and the patient list, and a String adapter for the window. fromJson accepts keys in any
 * order. It rejects an explicit null as soon as it is read and a missing key after endObject.
 * toJson writes the five keys in declaration order.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryOptions>() {
  /**
   * A key's position here is the index selectName returns, from deliveryAddress at 0 to patients
   * at 4. Reordering this list without the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryAddress", "deliveryFee",
      "deliveryDates", "deliveryWindow", "patients")

  private val deliveryAddressAdapter: JsonAdapter<DeliveryAddress> =
      moshi.adapter(DeliveryAddress::class.java, emptySet(), "deliveryAddress")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "deliveryFee")

  /**
   * Both deliveryDates and patients are List<String>, so they share this one adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deliveryDates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryWindow")

  override fun fromJson(reader: JsonReader): DeliveryOptions {
    var deliveryAddress: DeliveryAddress? = null
    var deliveryFee: Double? = null
    var deliveryDates: List<String>? = null
    var deliveryWindow: String? = null
    var patients: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryAddress = deliveryAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveryAddress", "deliveryAddress", reader)

        // "deliveryFee": null throws here instead of becoming 0.0.
        1 -> deliveryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryFee",
            "deliveryFee", reader)

        2 -> deliveryDates = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveryDates", "deliveryDates", reader)

        3 -> deliveryWindow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveryWindow", "deliveryWindow", reader)

        4 -> patients = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patients",
            "patients", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped whole, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is built until every key has been seen, so a payload without patients fails with
    // missingProperty naming patients.
    return DeliveryOptions(
        deliveryAddress = deliveryAddress ?: throw Util.missingProperty("deliveryAddress",
            "deliveryAddress", reader),
        deliveryFee = deliveryFee ?: throw Util.missingProperty("deliveryFee", "deliveryFee",
            reader),
        deliveryDates = deliveryDates ?: throw Util.missingProperty("deliveryDates",
            "deliveryDates", reader),
        deliveryWindow = deliveryWindow ?: throw Util.missingProperty("deliveryWindow",
            "deliveryWindow", reader),
        patients = patients ?: throw Util.missingProperty("patients", "patients", reader)
    )
  }

  /**
   * Callers that need a nullable value written as JSON null must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: DeliveryOptions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryAddress")
    deliveryAddressAdapter.toJson(writer, value.deliveryAddress)
    writer.name("deliveryFee")
    doubleAdapter.toJson(writer, value.deliveryFee)
    writer.name("deliveryDates")
    listOfStringAdapter.toJson(writer, value.deliveryDates)
    writer.name("deliveryWindow")
    stringAdapter.toJson(writer, value.deliveryWindow)
    writer.name("patients")
    listOfStringAdapter.toJson(writer, value.patients)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("DeliveryOptions").append(')')
  }
}
