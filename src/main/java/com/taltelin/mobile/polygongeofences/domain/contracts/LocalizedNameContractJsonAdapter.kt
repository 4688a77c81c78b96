/*
 * Reads and writes LocalizedNameContract as a JSON object with a single string key, "en". Other
 * keys are skipped on read. A missing or null "en" throws, and writing emits only "en".
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalizedNameContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalizedNameContract>() {
  /**
   * Since "en" is the only option, every other key in the object takes the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "en")

  /**
   * The capacity 43 equals the label length: 21 for the prefix, 21 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LocalizedNameContract").append(')') }

  public override fun fromJson(reader: JsonReader): LocalizedNameContract {
    var en: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty string "" is accepted here; only a JSON null is rejected.
        0 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check here catches an object that has no "en" key at all.
    return LocalizedNameContract(
        en = en ?: throw Util.missingProperty("en", "en", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalizedNameContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.endObject()
  }
}
