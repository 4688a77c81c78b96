/*
 * Reads and writes StartReturnDto.ErrorItem, an object with a single optional string key
 * "sellerId". Nothing is required here: a missing key or a JSON null both give an item whose
 * sellerId is null, and any unknown key is skipped.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StartReturnDto_ErrorItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturnDto.ErrorItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sellerId")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sellerId")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.ErrorItem").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturnDto.ErrorItem {
    var sellerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No unexpectedNull check here, so {"sellerId":null} and {} read the same; a repeated key
        // keeps the last value.
        0 -> sellerId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartReturnDto.ErrorItem(
        sellerId = sellerId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StartReturnDto.ErrorItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellerId")
    // The key is written on every call, whether sellerId holds a string or not.
    nullableStringAdapter.toJson(writer, value_.sellerId)
    writer.endObject()
  }
}
