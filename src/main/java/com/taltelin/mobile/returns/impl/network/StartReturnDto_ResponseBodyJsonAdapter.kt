/*
 * Reads and writes the StartReturnDto.ResponseBody envelope, whose only field is a required "data"
 * object. That object is handled by the adapter Moshi supplies for StartReturnDto.Data. fromJson
 * ignores any other keys. It fails with unexpectedNull on an explicit null and with
 * missingProperty when the key is absent, and toJson writes the single key back.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartReturnDto_ResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturnDto.ResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<StartReturnDto.Data> = moshi.adapter(StartReturnDto.Data::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.ResponseBody").append(')') }

  /**
   * Example: {"data":{...},"extra":1} parses with extra skipped, while {} throws when the result
   * is built.
   */
  public override fun fromJson(reader: JsonReader): StartReturnDto.ResponseBody {
    var data: StartReturnDto.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          if (data == null) {
            // Errors name the property as data_ and the JSON key as data.
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartReturnDto.ResponseBody(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: StartReturnDto.ResponseBody?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, `value_`.data)
    writer.endObject()
  }
}
