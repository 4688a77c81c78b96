/*
 * Reads and writes AmpToaContract as a JSON object whose single required key, data, is handled by
 * the Moshi adapter for AmpDataContract. Parsing loops over all keys, keeping the value under data
 * and skipping the rest, then checks that data was present after the object closes.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AmpToaContractJsonAdapter(moshi: Moshi) : JsonAdapter<AmpToaContract>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val ampDataContractAdapter: JsonAdapter<AmpDataContract> =
      moshi.adapter(AmpDataContract::class.java, emptySet(), "data")

  public override fun toString(): String {
    val s = StringBuilder(36)
    s.append("GeneratedJsonAdapter(").append("AmpToaContract").append(')')
    return s.toString()
  }

  public override fun fromJson(reader: JsonReader): AmpToaContract {
    reader.beginObject()
    var data_: AmpDataContract? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null under data throws here, and if data appears twice, the second value replaces
        // the first.
        0 -> data_ = ampDataContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return AmpToaContract(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AmpToaContract?) {
    // Passing null throws instead of writing a JSON null, so callers that need nulls wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    ampDataContractAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
