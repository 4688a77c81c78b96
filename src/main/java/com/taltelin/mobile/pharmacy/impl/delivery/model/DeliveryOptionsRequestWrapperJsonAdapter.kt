/*
 * Converts DeliveryOptionsRequestWrapper to and from a JSON object with the keys facilityId and
 * deliveryOptionRequest. The constructor asks the given Moshi once for a String adapter and a
 * List<DeliveryOptionRequest> adapter. fromJson and toJson then pass each field through the
 * matching adapter. Reading needs both keys, each with a non-null value. Writing always emits both
 * keys, in that order.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class DeliveryOptionsRequestWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryOptionsRequestWrapper>() {
  /**
   * The order of keys here fixes the indexes that selectName returns: 0 for facilityId and 1 for
   * deliveryOptionRequest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facilityId",
      "deliveryOptionRequest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "facilityId")

  private val listOfDeliveryOptionRequestAdapter:
      JsonAdapter<List<DeliveryOptionRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOptionRequest::class.java),
      emptySet(), "deliveryOptionRequest")

  /**
   * The capacity of 51 is the exact length of the result: 21 for the prefix, 29 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DeliveryOptionsRequestWrapper").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryOptionsRequestWrapper {
    var facilityId: String? = null
    var deliveryOptionRequest: List<DeliveryOptionRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws here. A repeated key overwrites the
        // earlier value.
        0 -> facilityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
            "facilityId", reader)
        1 -> deliveryOptionRequest =
            listOfDeliveryOptionRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryOptionRequest", "deliveryOptionRequest", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was absent leaves its local null, and missingProperty is thrown only after the
    // whole object has been consumed.
    return DeliveryOptionsRequestWrapper(
        facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
        deliveryOptionRequest = deliveryOptionRequest ?: throw Util.missingProperty("deliveryOptionRequest", "deliveryOptionRequest", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryOptionsRequestWrapper?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facilityId")
    stringAdapter.toJson(writer, value_.facilityId)
    writer.name("deliveryOptionRequest")
    listOfDeliveryOptionRequestAdapter.toJson(writer, value_.deliveryOptionRequest)
    writer.endObject()
  }
}
