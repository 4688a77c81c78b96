/*
 * Converts RefillsPromiseTimeV2 to and from a JSON object with the keys "minDate", "maxDate" and
 * "days". Both dates share one String adapter, and the days go through a List<PromiseDay> adapter;
 * each adapter is fetched from Moshi at construction. Parsing collects the fields into nullable
 * locals in any key order and skips unknown keys. It builds the object only if all three keys were
 * seen. An explicit JSON null for any field fails at once, while a missing key fails only after
 * the object is closed.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefillsPromiseTimeV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<RefillsPromiseTimeV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minDate", "maxDate",
      "days")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "minDate")

  /**
   * Built as a parameterized List type, so Moshi decodes each element with its PromiseDay adapter.
   */
  private val listOfPromiseDayAdapter: JsonAdapter<List<PromiseDay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromiseDay::class.java), emptySet(), "days")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefillsPromiseTimeV2").append(')')
    }

  override fun fromJson(reader: JsonReader): RefillsPromiseTimeV2 {
    var minDate: String? = null
    var maxDate: String? = null
    var days: List<PromiseDay>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          minDate = stringAdapter.fromJson(reader)
          // An explicit null is rejected immediately, with a different error from the missing-key
          // error raised after the loop.
          if (minDate == null) {
            throw Util.unexpectedNull("minDate", "minDate", reader)
          }
        }
        1 -> {
          maxDate = stringAdapter.fromJson(reader)
          if (maxDate == null) {
            throw Util.unexpectedNull("maxDate", "maxDate", reader)
          }
        }
        2 -> {
          days = listOfPromiseDayAdapter.fromJson(reader)
          if (days == null) {
            throw Util.unexpectedNull("days", "days", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only minDate and days passes the loop but throws here for
    // maxDate.
    return RefillsPromiseTimeV2(
        minDate = minDate ?: throw Util.missingProperty("minDate", "minDate", reader),
        maxDate = maxDate ?: throw Util.missingProperty("maxDate", "maxDate", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefillsPromiseTimeV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minDate")
    stringAdapter.toJson(writer, value_.minDate)
    writer.name("maxDate")
    stringAdapter.toJson(writer, value_.maxDate)
    writer.name("days")
    listOfPromiseDayAdapter.toJson(writer, value_.days)
    writer.endObject()
  }
}
