/*
 * Reads and writes a PharmacyHoursItem as a JSON object with the string keys "OpenHours" and
 * "Day", sending both values through one String adapter from Moshi. fromJson stores each known key
 * in a local, skips unknown keys, and builds the item only after the object closes. It throws if
 * either key is missing or holds null. toJson writes both keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PharmacyHoursItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PharmacyHoursItem>() {
  /**
   * Key indexes must match the when branches in fromJson: 0 is "OpenHours", 1 is "Day".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OpenHours", "Day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "openHours")

  /**
   * The capacity is the exact length: 21 characters for "GeneratedJsonAdapter(", plus 17 for the
   * class name, plus 1 for ")", gives 39.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PharmacyHoursItem").append(')')
     }

  public override fun fromJson(reader: JsonReader): PharmacyHoursItem {
    var openHours: String? = null
    var day: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null here fails at once and names both the Kotlin property and the JSON key.
        0 -> openHours = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("openHours", "OpenHours", reader)
        1 -> day = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Day",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value must both be skipped so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported as missing. If a key repeats, its last value wins.
    return PharmacyHoursItem(
        openHours = openHours ?: throw Util.missingProperty("openHours", "OpenHours", reader),
        day = day ?: throw Util.missingProperty("day", "Day", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PharmacyHoursItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OpenHours")
    this.stringAdapter.toJson(writer, value_.openHours)
    writer.name("Day")
    this.stringAdapter.toJson(writer, value_.day)
    writer.endObject()
  }
}
