/*
 * Reads and writes the top-level order response JSON with Moshi, where "data" is the only key it
 * recognizes. The nested object is handed to a Data adapter. fromJson walks the object's names and
 * skips unknown ones with their values. It fails if "data" is missing or null. toJson writes that
 * single key back.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TipRateOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TipRateOrderResponse>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<TipRateOrderResponse.Data> =
      moshi.adapter(TipRateOrderResponse.Data::class.java, emptySet(), "data")

  /**
   * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the type name and 1
   * for ")", which makes 42.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TipRateOrderResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TipRateOrderResponse {
    var data: TipRateOrderResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, rather than leaving data unset.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next name, so the loop
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" appears more than once, the last value wins. A missing key is only detected here,
    // after the object has been closed.
    return TipRateOrderResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TipRateOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
