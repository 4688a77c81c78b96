/*
 * Converts between RxNumbersItem and a JSON object holding one required "rxNumber" string.
 * fromJson matches each key against the options list, stores the rxNumber value and skips every
 * other key, then builds the item. Both reading and writing use the same String adapter.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [RxNumbersItem]. */
public class RxNumbersItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RxNumbersItem>() {
  /**
   * selectName returns 0 for "rxNumber" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(RxNumbersItem)"

  public override fun fromJson(reader: JsonReader): RxNumbersItem {
    var rxNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once; a repeated key simply overwrites the earlier value.
          rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
              "rxNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, rxNumber is still null and this throws a missing-property error.
    return RxNumbersItem(
        rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RxNumbersItem?) {
    // Callers must wrap this adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.endObject()
  }
}
