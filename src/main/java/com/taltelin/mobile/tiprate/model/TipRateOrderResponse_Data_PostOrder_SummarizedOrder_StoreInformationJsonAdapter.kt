/*
 * Maps the store information JSON object, with its string keys divisionId and storeId, to and from
 * the StoreInformation model. fromJson collects each recognized key into a local and skips any
 * other key. After the closing brace it requires both values to be present and non-null. toJson
 * writes them back in the same order, and one string adapter handles both fields.
 */
package com.taltelin.mobile.tiprate.model

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TipRateOrderResponse_Data_PostOrder_SummarizedOrder_StoreInformationJsonAdapter(moshi: Moshi) : JsonAdapter<StoreInformation>()
{
  /**
   * 21 prefix characters, plus 68 of type name, plus the closing parenthesis gives exactly 90.
   */
  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation").append(')')
  }

  /**
   * Index 0 is divisionId and index 1 is storeId, which matches the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("divisionId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "divisionId")

  public override fun fromJson(reader: JsonReader): StoreInformation
  {
    var divisionId: String? = null
    var storeId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while a repeated key just replaces the earlier string.
        0 -> divisionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divisionId",
            "divisionId", reader)
        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // divisionId is checked first, so an empty object {} is reported as missing divisionId, not
    // storeId.
    return StoreInformation(
        divisionId = divisionId ?: throw Util.missingProperty("divisionId", "divisionId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoreInformation?)
  {
    if (value_ == null) {
      // A null model cannot be written directly and needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divisionId")
    stringAdapter.toJson(writer, value_.divisionId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
