/*
 * Converts GFSubmitResponse objects to and from JSON objects with Moshi. fromJson matches each key
 * against four known names and hands each value to an adapter obtained from the Moshi instance: a
 * String adapter, a Details adapter or a Boolean adapter. Unknown keys are skipped, and the
 * response is built once the object closes. toJson always writes the same four keys in a fixed
 * order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GFSubmitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GFSubmitResponse>() {
  /**
   * The indices 0 to 3 returned by selectName match the when branches in fromJson, so reordering
   * these names would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorCode",
      "details", "successful")

  /**
   * One adapter serves both errorMessage and errorCode, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  private val nullableDetailsAdapter: JsonAdapter<Details?> =
      moshi.adapter(Details::class.java, emptySet(), "details")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "successful")

  /**
   * The capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 16 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GFSubmitResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GFSubmitResponse {
    var errorMessage: String? = null
    var errorCode: String? = null
    var details: Details? = null
    // The field is held as a nullable Boolean so that a missing key can be told apart from a false
    // value.
    var successful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorMessage = nullableStringAdapter.fromJson(reader)
        1 -> errorCode = nullableStringAdapter.fromJson(reader)
        2 -> details = nullableDetailsAdapter.fromJson(reader)
        // An explicit JSON null for successful fails at once, because the Boolean adapter can
        // return null while the field must not.
        3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
            "successful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // errorMessage, errorCode and details stay null when their keys are absent, but a missing
    // successful key throws instead of building a response.
    return GFSubmitResponse(
        errorMessage = errorMessage,
        errorCode = errorCode,
        details = details,
        successful = successful ?: throw Util.missingProperty("successful", "successful", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GFSubmitResponse?) {
    // Nullable values must go through a nullSafe wrapper; a bare null is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("details")
    nullableDetailsAdapter.toJson(writer, value_.details)
    writer.name("successful")
    booleanAdapter.toJson(writer, value_.successful)
    writer.endObject()
  }
}
