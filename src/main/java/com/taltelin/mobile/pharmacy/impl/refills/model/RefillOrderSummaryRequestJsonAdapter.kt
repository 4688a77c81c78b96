/*
 * Converts RefillOrderSummaryRequest to and from a JSON object with the keys facilityId and
 * patientRxRecordNumbers, using Moshi. Reading walks the object key by key, matches each name
 * against a fixed option table, and hands the value to a delegate adapter that is built once from
 * the supplied Moshi. The request is built only after the closing brace. Writing emits both keys
 * in a fixed order through the same delegates.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [RefillOrderSummaryRequest] json adapter.
 */
class RefillOrderSummaryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefillOrderSummaryRequest>() {

  /**
   * The index order here drives the when branches in fromJson: 0 is facilityId and 1 is
   * patientRxRecordNumbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facilityId",
      "patientRxRecordNumbers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "facilityId")

  private val listOfPatientRxRecordNumberAdapter:
      JsonAdapter<List<PatientRxRecordNumber>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, PatientRxRecordNumber::class.java), emptySet(), "patientRxRecordNumbers")

  /**
   * A capacity of 47 fits the text exactly: a 21-character prefix, the 25-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefillOrderSummaryRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RefillOrderSummaryRequest {
    reader.beginObject()
    var facilityId: String? = null
    var patientRxRecordNumbers: List<PatientRxRecordNumber>? = null
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> facilityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
            "facilityId", reader)
        1 -> patientRxRecordNumbers =
            listOfPatientRxRecordNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientRxRecordNumbers", "patientRxRecordNumbers", reader)
        -1 -> {
          // An unknown key gives -1, and both its name and its value are consumed so the loop
          // stays in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so building the request throws an error
    // that names that property.
    return RefillOrderSummaryRequest(
      facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
      patientRxRecordNumbers = patientRxRecordNumbers ?: throw Util.missingProperty("patientRxRecordNumbers", "patientRxRecordNumbers",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefillOrderSummaryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facilityId")
    stringAdapter.toJson(writer, value_.facilityId)
    writer.name("patientRxRecordNumbers")
    listOfPatientRxRecordNumberAdapter.toJson(writer, value_.patientRxRecordNumbers)
    writer.endObject()
  }
}
