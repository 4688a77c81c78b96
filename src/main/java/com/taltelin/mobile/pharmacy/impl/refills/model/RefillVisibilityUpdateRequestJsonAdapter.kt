/*
 * Converts RefillVisibilityUpdateRequest to and from a JSON object with the keys facilityId,
 * rxNumber and isHidden, using Moshi. Reading matches each key against a fixed option table,
 * stores the parsed value in a nullable local and builds the request once the object closes, so
 * every key is required. Writing emits the three keys in a fixed order. One String adapter serves
 * both string fields.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [RefillVisibilityUpdateRequest] json adapter.
 */
class RefillVisibilityUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefillVisibilityUpdateRequest>() {

  /**
   * Index 0 is facilityId, 1 is rxNumber and 2 is isHidden, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facilityId", "rxNumber",
      "isHidden")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "facilityId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHidden")

  /**
   * A capacity of 51 fits the text exactly: 21 characters of prefix, 29 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RefillVisibilityUpdateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RefillVisibilityUpdateRequest {
    reader.beginObject()
    var facilityId: String? = null
    var rxNumber: String? = null
    var isHidden: Boolean? = null
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws at once, while a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> facilityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
            "facilityId", reader)
        1 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
            "rxNumber", reader)
        2 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
            "isHidden", reader)
        -1 -> {
          // Unknown keys are skipped name and value, so extra server fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A false isHidden counts as present, because only a null local marks a key that was never
    // read.
    return RefillVisibilityUpdateRequest(
      facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
      rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
      isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader)
    )
  }

  /**
   * A null request throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RefillVisibilityUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facilityId")
    stringAdapter.toJson(writer, value_.facilityId)
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.endObject()
  }
}
