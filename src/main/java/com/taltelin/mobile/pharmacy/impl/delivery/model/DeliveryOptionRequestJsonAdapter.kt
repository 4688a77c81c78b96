/*
 * Converts a DeliveryOptionRequest to and from a JSON object with four required string fields, and
 * one String adapter serves all four. fromJson stores values as keys arrive, in any order, and
 * builds the object only after the whole JSON object has been read. toJson writes the keys in a
 * fixed order. The property patientId is carried under the JSON key patientNumber, and the other
 * keys match their property names.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryOptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryOptionRequest>() {
  /**
   * Each position here is the index selectName returns, so patientNumber is 0 and rxFillSeq is 3,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientNumber", "rxNumber",
      "recordNumber", "rxFillSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientId")

  override fun fromJson(reader: JsonReader): DeliveryOptionRequest {
    reader.beginObject()
    var patientId: String? = null
    var rxNumber: String? = null
    var recordNumber: String? = null
    var rxFillSeq: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught only when the
        // object is built.
        0 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
            "patientNumber", reader)
        1 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
            "rxNumber", reader)
        2 -> recordNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "recordNumber", "recordNumber", reader)
        3 -> rxFillSeq = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxFillSeq",
            "rxFillSeq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A key outside the four, such as "extra": 5, yields -1, and its name and value are both
          // dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If rxFillSeq never appeared, missingProperty names it and the read fails; a repeated key
    // keeps its last value.
    return DeliveryOptionRequest(
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
        rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
        recordNumber = recordNumber ?: throw Util.missingProperty("recordNumber", "recordNumber",
        reader),
        rxFillSeq = rxFillSeq ?: throw Util.missingProperty("rxFillSeq", "rxFillSeq", reader)
    )
  }

  /**
   * A null request is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DeliveryOptionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientNumber")
    stringAdapter.toJson(writer, value.patientId)
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value.rxNumber)
    writer.name("recordNumber")
    stringAdapter.toJson(writer, value.recordNumber)
    writer.name("rxFillSeq")
    stringAdapter.toJson(writer, value.rxFillSeq)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("DeliveryOptionRequest").append(')')
  }
}
