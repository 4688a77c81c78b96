/*
 * Converts a JSON object with optional httpStatus and message fields to and from
 * SubstitutionsSubmissionResponse.SubstitutionsSubmission. Both fields are nullable, so neither a
 * null nor an absent value causes an error.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmissionResponse.SubstitutionsSubmission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
public class
    SubstitutionsSubmissionResponse_SubstitutionsSubmissionJsonAdapter(moshi: Moshi)
    : JsonAdapter<SubstitutionsSubmissionResponse.SubstitutionsSubmission>() {
  // Index 0 fills httpStatus and index 1 fills message in fromJson. Reordering this list would
  // swap which field each branch sets.
  private val options: JsonReader.Options = JsonReader.Options.of("httpStatus", "message")

  // javaObjectType asks for the boxed Integer type, whose adapter passes a JSON null through as
  // null instead of failing.
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "httpStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  // Capacity 77 is 21 prefix characters, 55 for the type name and one parenthesis.
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("SubstitutionsSubmissionResponse.SubstitutionsSubmission")
      .append(')') }

  // Absent keys stay null, and repeated keys keep the last value. Unknown keys are skipped
  // together with their whole value.
  override fun fromJson(reader: JsonReader): SubstitutionsSubmission {
    var httpStatus: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> httpStatus = nullableIntAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubstitutionsSubmission(
        httpStatus = httpStatus,
        message = message
    )
  }

  // Both names are always written. Null values go through the nullable adapters, and the writer's
  // null settings decide how they appear.
  override fun toJson(writer: JsonWriter, value_: SubstitutionsSubmission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("httpStatus")
    nullableIntAdapter.toJson(writer, value_.httpStatus)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
