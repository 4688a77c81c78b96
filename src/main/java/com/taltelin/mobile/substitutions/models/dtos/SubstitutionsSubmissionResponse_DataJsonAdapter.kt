/*
 * Converts a JSON object that wraps one optional substitutionsService entry to and from
 * SubstitutionsSubmissionResponse.Data. The entry itself is passed to Moshi's adapter for
 * SubstitutionsSubmission.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmissionResponse.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
public class SubstitutionsSubmissionResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubstitutionsSubmissionResponse.Data>() {
  /**
   * This is the only name recognized. selectName returns 0 for it and -1 for any other name, which
   * is then skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("substitutionsService")

  private val nullableSubstitutionsSubmissionAdapter:
      JsonAdapter<SubstitutionsSubmissionResponse.SubstitutionsSubmission?> =
      moshi.adapter(SubstitutionsSubmissionResponse.SubstitutionsSubmission::class.java,
      emptySet(), "substitutionsService")

  /**
   * Capacity 58 equals 21 prefix characters, 36 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SubstitutionsSubmissionResponse.Data").append(')')
      }

  /**
   * A missing key and an explicit JSON null both leave substitutionsService null. A repeated key
   * keeps the last value.
   */
  override fun fromJson(reader: JsonReader): Data {
    var substitutionsService: SubstitutionsSubmissionResponse.SubstitutionsSubmission? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> substitutionsService = nullableSubstitutionsSubmissionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Data(
        substitutionsService = substitutionsService
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("substitutionsService")
    // A null substitutionsService is passed to the nullable adapter instead of being rejected.
    nullableSubstitutionsSubmissionAdapter.toJson(writer, value_.substitutionsService)

    writer.endObject()
  }
}
