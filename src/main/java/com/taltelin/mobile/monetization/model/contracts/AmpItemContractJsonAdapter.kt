/*
 * Converts AmpItemContract to and from a JSON object keyed isMonetized and espotItems. Reading
 * matches each key against the options table and passes its value to either a boolean adapter or a
 * list adapter, both taken from the Moshi instance at construction. The result is built only after
 * the object ends, so keys may come in any order. Writing emits both keys in a fixed order.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AmpItemContractJsonAdapter(moshi: Moshi) : JsonAdapter<AmpItemContract>() {
  /**
   * Index order here fixes the when branches in fromJson: 0 is isMonetized and 1 is espotItems.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isMonetized", "espotItems")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMonetized")

  private val listOfImageSetContractAdapter: JsonAdapter<List<ImageSetContract>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageSetContract::class.java),
      emptySet(), "espotItems")

  public override fun toString(): String {
    val s = StringBuilder(37)
    s.append("GeneratedJsonAdapter(").append("AmpItemContract").append(')')
    return s.toString()
  }

  public override fun fromJson(reader: JsonReader): AmpItemContract {
    reader.beginObject()
    var isMonetized: Boolean? = null
    var espotItems: List<ImageSetContract>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the options table are consumed along with their whole value instead of
          // failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> isMonetized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMonetized", "isMonetized", reader)
        1 -> espotItems = listOfImageSetContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("espotItems", "espotItems", reader)
      }
    }
    reader.endObject()
    // Both keys are required: an absent one throws here, while an explicit null has already thrown
    // inside the loop. A repeated key keeps its last value.
    return AmpItemContract(
        isMonetized = isMonetized ?: throw Util.missingProperty("isMonetized", "isMonetized", reader),
        espotItems = espotItems ?: throw Util.missingProperty("espotItems", "espotItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AmpItemContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isMonetized")
    booleanAdapter.toJson(writer, value_.isMonetized)
    writer.name("espotItems")
    listOfImageSetContractAdapter.toJson(writer, value_.espotItems)
    writer.endObject()
  }
}
