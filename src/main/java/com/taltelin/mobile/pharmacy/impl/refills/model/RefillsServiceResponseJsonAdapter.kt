/*
 * Maps RefillsServiceResponse to and from JSON, where the properties category and prescriptionList
 * appear under the keys "name" and "refills". Keys may come in any order, and unknown ones are
 * skipped. "name" is required: a null value or an absent key throws, and the error names both the
 * property and its JSON key. Writing always emits both keys and hands the list to the list adapter
 * even when it is null.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefillsServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefillsServiceResponse>() {
  /**
   * These are JSON key names, not property names; index 0 feeds category and index 1 feeds
   * prescriptionList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "refills")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableListOfRxRefillResponseAdapter:
      JsonAdapter<List<RxRefillResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RxRefillResponse::class.java),
          emptySet(), "prescriptionList")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RefillsServiceResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RefillsServiceResponse {
    var category: String? = null
    var prescriptionList: List<RxRefillResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "name", reader)
          }
        }
        1 -> {
          // Unlike category, there is no null check here, so an explicit null or a missing key
          // both leave prescriptionList null.
          prescriptionList = nullableListOfRxRefillResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefillsServiceResponse(
        category = category ?: throw Util.missingProperty("category", "name", reader),
        prescriptionList = prescriptionList
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefillsServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.category)
    writer.name("refills")
    nullableListOfRxRefillResponseAdapter.toJson(writer, value_.prescriptionList)
    writer.endObject()
  }
}
