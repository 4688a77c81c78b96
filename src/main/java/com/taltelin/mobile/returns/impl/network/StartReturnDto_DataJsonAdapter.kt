/*
 * Reads and writes the StartReturnDto.Data wrapper, a JSON object whose one known key "returns" is
 * handed to Moshi's adapter for StartReturnDto.Items. Reading walks the object's names against
 * options, skips any other name, and fails if "returns" is null or absent; writing emits that
 * single key.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartReturnDto_DataJsonAdapter(moshi: Moshi) : JsonAdapter<StartReturnDto.Data>() {
  /**
   * A name's position in this list is the number selectName returns, so "returns" is case 0 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("returns")

  private val itemsAdapter: JsonAdapter<StartReturnDto.Items> =
      moshi.adapter(StartReturnDto.Items::class.java, emptySet(), "returns")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.Data").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturnDto.Data {
    var returns_: StartReturnDto.Items? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name other than "returns" gives -1, and a repeated "returns" simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> returns_ = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returns",
            "returns", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs only after the whole object is read, so {} fails here with missingProperty
    // rather than earlier.
    return StartReturnDto.Data(
        returns = returns_ ?: throw Util.missingProperty("returns", "returns", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StartReturnDto.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returns")
    itemsAdapter.toJson(writer, value_.returns)
    writer.endObject()
  }
}
