/*
 * Converts StoreAddressResponse to and from JSON with Moshi, accepting sixteen address keys,
 * several of which are alternate spellings of one value (for example "city" and "City"). fromJson
 * matches each name against options, stores the string in a local and clears that key's bit in a
 * mask. If every key was seen, it calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * all sixteen keys back in the same order, using the *Alt properties for the capitalised keys.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreAddressResponse>() {

  /**
   * Position in this list is the index selectName returns. Index i selects when-branch i, clears
   * mask bit 1 shl i and fills constructor argument i, so the list, the branches and both
   * constructor calls must keep the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("address1", "streetAddress", "addressLine1", "AddressLine1", "address2",
      "addressLine2", "AddressLine2", "city", "City", "state", "stateCode", "State", "zipCode",
      "postalCode", "zip", "ZipCode")

  /**
   * One nullable String adapter serves all sixteen keys, so a JSON null is read as null rather
   * than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  /**
   * Starts null and is filled by the first decode that needs the defaults constructor. Two threads
   * may both look it up at once, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<StoreAddressResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoreAddressResponse").append(')') }

  override fun fromJson(reader: JsonReader): StoreAddressResponse {
    var address1: String? = null
    var streetAddress: String? = null
    var addressLine1: String? = null
    var AddressLine1: String? = null
    var address2: String? = null
    var addressLine2: String? = null
    var AddressLine2: String? = null
    var city: String? = null
    var City: String? = null
    var state: String? = null
    var stateCode: String? = null
    var State: String? = null
    var zipCode: String? = null
    var postalCode: String? = null
    var zip: String? = null
    var ZipCode: String? = null
    // Starts with all bits set. A bit still set at the end marks a key that never appeared, which
    // tells the defaults constructor to use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears with an explicit null still clears its bit, so null is passed instead
        // of the default. A repeated key overwrites the earlier value.
        0 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          streetAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          addressLine1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          AddressLine1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          addressLine2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          AddressLine2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          City = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          stateCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          State = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          zip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          ZipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Sixteen keys clear the low 16 bits, leaving 0xffff0000. For example, JSON holding only
    // "city" gives -1 and 0x80.inv() = 0xffffff7f, which does not match, so the reflective path
    // runs with fifteen bits still set.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters, call the primary constructor directly
      return StoreAddressResponse(
          address1,
          streetAddress,
          addressLine1,
          AddressLine1,
          address2,
          addressLine2,
          AddressLine2,
          city,
          City,
          state,
          stateCode,
          State,
          zipCode,
          postalCode,
          zip,
          ZipCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          StoreAddressResponse::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
          // The parameter list above must match the synthetic constructor: sixteen Strings, the
          // int mask and the marker. Adding a property to StoreAddressResponse means updating it
          // and the argument list below.
          constructorRef = it }
      // The mask goes in the int slot, and null fills the marker slot.
      return localConstructor.newInstance(
          address1,
          streetAddress,
          addressLine1,
          AddressLine1,
          address2,
          addressLine2,
          AddressLine2,
          city,
          City,
          state,
          stateCode,
          State,
          zipCode,
          postalCode,
          zip,
          ZipCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreAddressResponse?) {
    // Nulls are rejected here; a null-safe wrapper must handle them before this adapter is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its property is null, and the names match the options list
    // so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("streetAddress")
    nullableStringAdapter.toJson(writer, value_.streetAddress)
    writer.name("addressLine1")
    nullableStringAdapter.toJson(writer, value_.addressLine1)
    writer.name("AddressLine1")
    // Capitalised keys come from the *Alt properties, while fromJson fills the same constructor
    // positions by order. For example, "AddressLine1" goes into the fourth argument and is written
    // back from addressLine1Alt.
    nullableStringAdapter.toJson(writer, value_.addressLine1Alt)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.name("AddressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2Alt)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value_.cityAlt)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("stateCode")
    nullableStringAdapter.toJson(writer, value_.stateCode)
    writer.name("State")
    nullableStringAdapter.toJson(writer, value_.stateAlt)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("ZipCode")
    nullableStringAdapter.toJson(writer, value_.zipCodeAlt)
    writer.endObject()
  }
}
