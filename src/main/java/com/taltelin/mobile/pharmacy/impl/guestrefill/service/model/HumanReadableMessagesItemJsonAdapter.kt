/*
 * Reads and writes HumanReadableMessagesItem JSON objects through Moshi. While reading, fromJson
 * records in a bit mask which of the two fields appeared. If both appeared, it calls the normal
 * constructor. Otherwise it reflectively calls the constructor that takes the mask and fills in
 * the declared defaults for the fields that were not read, caching that constructor after the
 * first lookup.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HumanReadableMessagesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HumanReadableMessagesItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messageType", "message")

  /**
   * A single non-null String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "messageType")

  /**
   * Concurrent first calls may each look up the constructor and store it, and later calls reuse
   * the stored one.
   */
  @Volatile
  private var constructorRef: Constructor<HumanReadableMessagesItem>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HumanReadableMessagesItem").append(')') }

  public override fun fromJson(reader: JsonReader): HumanReadableMessagesItem {
    var messageType: String? = null
    var message: String? = null
    // The mask starts with all bits set. Bit 0 stands for messageType and bit 1 for message, and a
    // bit is cleared once its value has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            messageType = stringAdapter.fromJson(reader)
            if (messageType == null) {
                // An explicit JSON null throws instead of falling back to the empty-string
                // default.
                throw Util.unexpectedNull("messageType", "messageType", reader)
            } else {
                mask0 = mask0 and 1.inv()
            }
        }
        1 -> {
            message = stringAdapter.fromJson(reader)
            if (message == null) {
                throw Util.unexpectedNull("message", "message", reader)
            } else {
                mask0 = mask0 and 2.inv()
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
    // 0xfffffffc has every bit set except bits 0 and 1, so it means both fields were read. For
    // example, if only message is present, the mask is -1 with bit 1 cleared, which is 0xfffffffd,
    // and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HumanReadableMessagesItem(
          messageType = messageType as String,
          message = message as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter list matches Kotlin's defaults constructor: the two Strings, then the int
        // mask, then the marker type.
        localConstructor =
            HumanReadableMessagesItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // A field whose bit is still set may be passed as null, because the constructor replaces it
      // with its default.
      return localConstructor.newInstance(
          messageType, message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: HumanReadableMessagesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageType")
    stringAdapter.toJson(writer, value_.messageType)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
