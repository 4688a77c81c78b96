/*
 * Reads and writes EnrollInfoRequest as a one-key JSON object, mapping patientNumber to patientId.
 * Unknown keys are skipped during reading, and the result is built only once endObject has
 * consumed the whole object.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class EnrollInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnrollInfoRequest>() {
  /**
   * Index 0 of these options is the only match that fromJson handles. Every other name gives -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EnrollInfoRequest").append(')') }

  public override fun fromJson(reader: JsonReader): EnrollInfoRequest {
    var patientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null is rejected here. When the key is repeated, the later value
          // overwrites the earlier one.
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
    // A missing key is reported only after the closing brace has been read.
    return EnrollInfoRequest(
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnrollInfoRequest?) {
    // A null argument is refused outright, so nothing partial reaches the writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientNumber")
    this.stringAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }
}
