/*
 * Maps ReceiptDetailsResponse.Data to and from a JSON object with one key,
 * "purchaseHistoryDetails". Its array goes to a Moshi adapter for List<ReceiptDetailsDTO> built
 * from a parameterized type. fromJson skips unknown keys and insists on a non-null list, and
 * toJson writes the list under that one name, so reading and writing mirror each other.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReceiptDetailsResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceiptDetailsResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistoryDetails")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi converts each array item with the
   * ReceiptDetailsDTO adapter rather than treating the value as a raw List.
   */
  private val listOfReceiptDetailsDTOAdapter:
      JsonAdapter<List<ReceiptDetailsResponse.ReceiptDetailsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReceiptDetailsResponse.ReceiptDetailsDTO::class.java), emptySet(), "purchaseHistoryDetails")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReceiptDetailsResponse.Data").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReceiptDetailsResponse.Data {
    var purchaseHistoryDetails: List<ReceiptDetailsResponse.ReceiptDetailsDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. An empty array passes and yields an empty list.
        0 -> purchaseHistoryDetails = listOfReceiptDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseHistoryDetails", "purchaseHistoryDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiptDetailsResponse.Data(
        purchaseHistoryDetails =
            purchaseHistoryDetails ?: throw Util.missingProperty("purchaseHistoryDetails",
            "purchaseHistoryDetails", reader)
    )
  }

  /**
   * Passing null throws, so callers writing an optional Data need the nullSafe() wrapper named in
   * the message.
   */
  public override fun toJson(writer: JsonWriter, value_: ReceiptDetailsResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseHistoryDetails")
    listOfReceiptDetailsDTOAdapter.toJson(writer, value_.purchaseHistoryDetails)
    writer.endObject()
  }
}
