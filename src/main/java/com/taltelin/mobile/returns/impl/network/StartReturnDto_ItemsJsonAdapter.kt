/*
 * Reads and writes StartReturnDto.Items, the object holding two required arrays: "items" of
 * StartReturnDto.SuccessItem and "errors" of StartReturnDto.ErrorItem. Each list is decoded by a
 * list adapter that Moshi builds from a parameterized List type. fromJson accepts the two keys in
 * any order, skips unknown ones and throws if either list is null or missing, so an empty result
 * must still arrive as an explicit empty array. toJson writes "items" before "errors".
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StartReturnDto_ItemsJsonAdapter(moshi: Moshi) : JsonAdapter<StartReturnDto.Items>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "errors")

  /**
   * Building the parameterized List type keeps the element type, so Moshi decodes each element
   * with the SuccessItem adapter instead of treating it as a plain list.
   */
  private val listOfSuccessItemAdapter: JsonAdapter<List<StartReturnDto.SuccessItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StartReturnDto.SuccessItem::class.java), emptySet(), "items")

  private val listOfErrorItemAdapter: JsonAdapter<List<StartReturnDto.ErrorItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StartReturnDto.ErrorItem::class.java), emptySet(), "errors")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.Items").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturnDto.Items {
    var items: List<StartReturnDto.SuccessItem>? = null
    var errors: List<StartReturnDto.ErrorItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Case numbers follow the order in options: 0 is "items" and 1 is "errors".
      when (reader.selectName(options)) {
        0 -> items = listOfSuccessItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> errors = listOfErrorItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
            "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked after reading, in argument order: for {"errors":[]} the error names
    // "items", and for {} it also names "items" first.
    return StartReturnDto.Items(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StartReturnDto.Items?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSuccessItemAdapter.toJson(writer, value_.items)
    writer.name("errors")
    listOfErrorItemAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
