/*
 * Reads and writes ShippingAddress JSON through Moshi. Every constructor parameter has a default,
 * so fromJson records which keys appeared in a bit mask. When all five keys were seen, it calls
 * the primary constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor by
 * reflection and passes the mask, so the absent parameters take their defaults. That constructor
 * is looked up once and cached in constructorRef.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingAddress>() {
  /**
   * A name's index here is both its case number in fromJson and its bit position in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2", "city",
      "state", "zipCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  /**
   * Volatile makes a cached constructor visible to other threads. Two threads racing may each look
   * it up, and the later write just replaces an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingAddress>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShippingAddress").append(')') }

  override fun fromJson(reader: JsonReader): ShippingAddress {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    reader.beginObject()
    // All bits start set, meaning "use the default". Reading a key clears its bit: address1 is bit
    // 0, address2 bit 1, city bit 2, state bit 3 and zipCode bit 4. An explicit null still clears
    // the bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all five keys are read, the low five bits are cleared, giving 0xffffffe0. If only city
    // and zipCode are read, only bits 2 and 4 are cleared, giving 0xffffffeb. That value does not
    // match, so the reflective path runs with bits 0, 1 and 3 still set.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShippingAddress(
          address1 = address1,
          address2 = address2,
          city = city,
          state = state,
          zipCode = zipCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShippingAddress> = this.constructorRef ?:
          ShippingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          address1,
          address2,
          city,
          state,
          zipCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
