/*
 * Maps ContentPlacementContract to a JSON object holding one key, data, whose contents are parsed
 * and written by the PlacementDataContract adapter taken from the Moshi instance. Unrecognized
 * keys are skipped, so extra fields in the input do not break parsing.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContentPlacementContractJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentPlacementContract>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val placementDataContractAdapter: JsonAdapter<PlacementDataContract> =
      moshi.adapter(PlacementDataContract::class.java, emptySet(), "data")

  public override fun toString(): String {
    val s = StringBuilder(46)
    s.append("GeneratedJsonAdapter(").append("ContentPlacementContract").append(')')
    return s.toString()
  }

  public override fun fromJson(reader: JsonReader): ContentPlacementContract {
    reader.beginObject()
    var data_: PlacementDataContract? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Only index 0 exists in the options table, so any other key reaches the -1 branch.
        0 -> data_ = placementDataContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // For input such as {} the loop ends with data_ still null, so missingProperty throws instead
    // of building the object.
    return ContentPlacementContract(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentPlacementContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    placementDataContractAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
