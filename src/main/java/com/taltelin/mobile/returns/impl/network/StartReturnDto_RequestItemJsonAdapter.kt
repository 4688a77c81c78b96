/*
 * Converts one return request item between JSON and StartReturnDto.RequestItem with Moshi.
 * fromJson makes a single pass over the object's keys. Each key is matched against options by
 * position, and its value goes to the adapter for its type; unknown keys are dropped. After the
 * object closes, the item is built. gtin, quantity and reasonCode must be present and non-null,
 * while lineItemReference and note may be absent or null. toJson writes all five keys back in the
 * same order as options.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartReturnDto_RequestItemJsonAdapter(moshi: Moshi) : JsonAdapter<StartReturnDto.RequestItem>() {
  /**
   * Each name's position here is the branch number that selectName returns in fromJson, so
   * reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gtin", "quantity",
      "lineItemReference", "reasonCode", "note")

  /**
   * Shared by gtin and reasonCode; the check after each read turns a null result into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gtin")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lineItemReference")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.RequestItem").append(')') }

  /**
   * Locals start as null, so after the loop null means the key never appeared and missingProperty
   * fires, whereas an explicit JSON null is reported earlier by unexpectedNull. Example:
   * {"gtin":"1","quantity":2} fails on reasonCode.
   */
  public override fun fromJson(reader: JsonReader): StartReturnDto.RequestItem {
    var gtin: String? = null
    var quantity: Double? = null
    var lineItemReference: String? = null
    var reasonCode: String? = null
    var note: String? = null
    reader.beginObject()
    // A key repeated in the object keeps its last value, since each branch simply reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gtin = stringAdapter.fromJson(reader)
          if (gtin == null) {
            throw Util.unexpectedNull("gtin", "gtin", reader)
          }
        }
        1 -> {
          // Read as a Double, so an integer such as 2 in the JSON becomes 2.0.
          quantity = doubleAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "quantity", reader)
          }
        }
        // No null check here: a JSON null and a missing key both leave lineItemReference null, and
        // the same holds for note.
        2 -> lineItemReference = nullableStringAdapter.fromJson(reader)
        3 -> {
          reasonCode = stringAdapter.fromJson(reader)
          if (reasonCode == null) {
            throw Util.unexpectedNull("reasonCode", "reasonCode", reader)
          }
        }
        4 -> note = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartReturnDto.RequestItem(
        gtin = gtin ?: throw Util.missingProperty("gtin", "gtin", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        lineItemReference = lineItemReference,
        reasonCode = reasonCode ?: throw Util.missingProperty("reasonCode", "reasonCode", reader),
        note = note
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: StartReturnDto.RequestItem?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields go through nullableStringAdapter, so a null lineItemReference or note does
    // not make the write throw.
    writer.beginObject()
    writer.name("gtin")
    stringAdapter.toJson(writer, `value_`.gtin)
    writer.name("quantity")
    doubleAdapter.toJson(writer, `value_`.quantity)
    writer.name("lineItemReference")
    nullableStringAdapter.toJson(writer, `value_`.lineItemReference)
    writer.name("reasonCode")
    stringAdapter.toJson(writer, `value_`.reasonCode)
    writer.name("note")
    nullableStringAdapter.toJson(writer, `value_`.note)
    writer.endObject()
  }
}
