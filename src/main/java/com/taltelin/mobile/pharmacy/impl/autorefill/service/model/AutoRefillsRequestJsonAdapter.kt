/*
 * Converts AutoRefillsRequest to and from a JSON object whose one known key, patientNumber, feeds
 * the patientId property. fromJson walks every name in the object and reads the matching value
 * with stringAdapter before building the result, while toJson writes that single key back.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AutoRefillsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AutoRefillsRequest>() {
  /**
   * selectName returns 0 for patientNumber and -1 for any other name, which the when branches in
   * fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  /**
   * A capacity of 40 fits the result exactly: 21 characters of prefix, 18 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AutoRefillsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AutoRefillsRequest {
    var patientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null fails here at once. If the key appears more than once, the last value read
          // wins.
          patientId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
              "patientNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent patientNumber is detected only after the whole object has been consumed.
    return AutoRefillsRequest(
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutoRefillsRequest?) {
    // A null value stops here before anything is written. Callers that may pass null must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientNumber")
    this.stringAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }
}
