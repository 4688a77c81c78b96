/*
 * Converts DecisionDateTime objects to and from JSON objects with two optional string fields,
 * "value" and "timezone", using Moshi. Reading matches each name by its position in a fixed
 * options table, sends both fields through one shared nullable string adapter and skips any other
 * name. Writing names both fields, in that order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_DecisionDateTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<KcpDetailsResponseALayer.DecisionDateTime>() {
  /**
   * The index order here must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "timezone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.DecisionDateTime")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.DecisionDateTime {
    var value: String? = null
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A field that is absent or given as JSON null stays null, and a repeated name keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> value = nullableStringAdapter.fromJson(reader)

        1 -> timezone = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KcpDetailsResponseALayer.DecisionDateTime(
        value = value,
        timezone = timezone
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.DecisionDateTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.endObject()
  }
}
