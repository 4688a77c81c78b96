/*
 * Maps one success entry between JSON and StartReturnDto.SuccessItem. The wire key "eligibility"
 * fills the Kotlin property eligible, so the two names differ. gtin is required and sellerId is
 * optional. fromJson collects values in one pass over the keys, skipping unknown ones, then builds
 * the item or throws missingProperty for the first absent required field. toJson writes the three
 * keys in options order.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartReturnDto_SuccessItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturnDto.SuccessItem>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("eligibility", "gtin", "sellerId")

  /**
   * The third argument names the Kotlin property eligible, not the JSON key eligibility listed in
   * options.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "eligible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gtin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sellerId")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.SuccessItem").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturnDto.SuccessItem {
    var eligible: Boolean? = null
    var gtin: String? = null
    var sellerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: {"eligibility":true,"gtin":"x"} yields eligible=true and sellerId=null, while
          // "eligibility":null throws here with both names in the message.
          eligible = booleanAdapter.fromJson(reader)
          if (eligible == null) {
            throw Util.unexpectedNull("eligible", "eligibility", reader)
          }
        }
        1 -> {
          gtin = stringAdapter.fromJson(reader)
          if (gtin == null) {
            throw Util.unexpectedNull("gtin", "gtin", reader)
          }
        }
        2 -> sellerId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // eligible is checked before gtin, so when both are missing the error names eligible.
    return StartReturnDto.SuccessItem(
        eligible = eligible ?: throw Util.missingProperty("eligible", "eligibility", reader),
        gtin = gtin ?: throw Util.missingProperty("gtin", "gtin", reader),
        sellerId = sellerId
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: StartReturnDto.SuccessItem?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written under "eligibility", so a write followed by a read gives back the same values under
    // the wire name.
    writer.name("eligibility")
    booleanAdapter.toJson(writer, `value_`.eligible)
    writer.name("gtin")
    stringAdapter.toJson(writer, `value_`.gtin)
    writer.name("sellerId")
    nullableStringAdapter.toJson(writer, `value_`.sellerId)
    writer.endObject()
  }
}
