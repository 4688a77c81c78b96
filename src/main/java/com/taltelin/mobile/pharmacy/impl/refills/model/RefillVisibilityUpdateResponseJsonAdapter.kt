/*
 * Converts RefillVisibilityUpdateResponse to and from a JSON object holding one boolean, success,
 * using Moshi. Reading skips unknown keys and builds the response only once the object closes.
 * Writing emits the single key.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [RefillVisibilityUpdateResponse] json adapter.
 */
class RefillVisibilityUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefillVisibilityUpdateResponse>() {

  /**
   * There is only one option, so index 0 always means success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * A capacity of 52 fits the text exactly: 21 characters of prefix, 30 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RefillVisibilityUpdateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RefillVisibilityUpdateResponse {
    reader.beginObject()
    var success: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws, but false is accepted as a normal value.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no success key, the local is still null and a missing-property error is
    // thrown.
    return RefillVisibilityUpdateResponse(
      success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  /**
   * A null response throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RefillVisibilityUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
