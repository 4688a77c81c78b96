/*
 * Parses and serializes ImageContract as a JSON object of six required keys: two whole-number
 * dimensions and four strings. One Long adapter serves both width and height, and one String
 * adapter serves name, target, ext and url, so the options table index alone decides which local a
 * value lands in. Values collect in nullable locals during a single pass and are checked for
 * presence only after endObject, so key order in the input does not matter.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImageContract>() {
  /**
   * Positions 0 to 5 here must match the when branches in fromJson; reordering this list without
   * changing those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "name",
      "target", "ext", "url")

  /**
   * Uses the primitive long type, so a width of 300 reads as 300L, while a fractional or
   * out-of-range number fails in the reader.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "width")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  public override fun toString(): String {
    val s = StringBuilder(35)
    s.append("GeneratedJsonAdapter(").append("ImageContract").append(')')
    return s.toString()
  }

  public override fun fromJson(reader: JsonReader): ImageContract {
    reader.beginObject()
    var width: Long? = null
    var height: Long? = null
    var name: String? = null
    var target: String? = null
    var ext: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        1 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)
        4 -> ext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ext", "ext", reader)
        5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
      }
    }
    reader.endObject()
    // Each field is checked in constructor order, so if both width and url are absent the
    // exception names width.
    return ImageContract(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        ext = ext ?: throw Util.missingProperty("ext", "ext", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    longAdapter.toJson(writer, value_.width)
    writer.name("height")
    longAdapter.toJson(writer, value_.height)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("ext")
    stringAdapter.toJson(writer, value_.ext)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
