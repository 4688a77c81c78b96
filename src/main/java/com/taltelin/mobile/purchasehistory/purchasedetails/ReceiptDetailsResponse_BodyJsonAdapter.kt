/*
 * Converts ReceiptDetailsResponse.Body to and from a JSON object whose only key, "data", is handed
 * to the Moshi adapter for ReceiptDetailsResponse.Data. fromJson reads the object in one pass,
 * ignores other keys and requires "data" to be present and non-null. toJson writes exactly that
 * one key.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceiptDetailsResponse_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceiptDetailsResponse.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ReceiptDetailsResponse.Data> =
      moshi.adapter(ReceiptDetailsResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReceiptDetailsResponse.Body").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReceiptDetailsResponse.Body {
    var data: ReceiptDetailsResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "data" and -1 for any other name. If "data" appears twice, the
      // later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "data" key was seen, data is still null here. That throws a JsonDataException naming
    // the property instead of building an incomplete Body.
    return ReceiptDetailsResponse.Body(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptDetailsResponse.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
