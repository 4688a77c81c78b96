/*
 * Converts DeliveryOptionsResponse to and from a JSON object with one key, deliveryOptions. The
 * constructor gets the list adapter from Moshi once, and fromJson and toJson pass the list to it.
 * Unlike the request wrapper's adapter, this one raises no error for a missing or null list and
 * stores a null field instead.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class DeliveryOptionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryOptionsResponse>() {
  /**
   * Index 0 is the only known key. Every other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryOptions")

  private val nullableListOfDeliveryOptionsAdapter: JsonAdapter<List<DeliveryOptions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOptions::class.java),
      emptySet(), "deliveryOptions")

  /**
   * The capacity is 45: 21 for the prefix, 23 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeliveryOptionsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryOptionsResponse {
    var deliveryOptions: List<DeliveryOptions>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent key both leave deliveryOptions null.
        0 -> deliveryOptions = nullableListOfDeliveryOptionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryOptionsResponse(
        deliveryOptions = deliveryOptions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryOptionsResponse?): Unit {
    // Only a null top-level object fails here. A null list is passed on to the list adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryOptions")
    nullableListOfDeliveryOptionsAdapter.toJson(writer, value_.deliveryOptions)
    writer.endObject()
  }
}
