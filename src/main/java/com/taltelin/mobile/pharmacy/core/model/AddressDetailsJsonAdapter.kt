/*
 * Converts AddressDetails to and from JSON using Moshi's streaming reader and writer. fromJson
 * walks one JSON object and matches each key against a fixed option list. It stores each value in
 * a local, then builds the object after the closing brace. toJson writes all six keys in one fixed
 * order.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
public class AddressDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDetails>() {
  /**
   * The index order here fixes the when branches in fromJson, so addressLine1 is 0 and country is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2",
      "city", "state", "zipCode", "country")

  /**
   * Shared by the four required fields. The null check after each call turns a JSON null into an
   * error naming both the property and its key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  /**
   * Used for address2 and country, so a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address2")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddressDetails").append(')') }

  public override fun fromJson(reader: JsonReader): AddressDetails = reader.run {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    beginObject()
    while (hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed.
      when (selectName(options)) {
        0 -> {
          address1 = stringAdapter.fromJson(this)
          if (address1 == null) {
              throw Util.unexpectedNull("address1", "addressLine1", this)
          }
        }
        1 -> {
          // There is no null check here, so a missing addressLine2 and a null one both leave
          // address2 null.
          address2 = nullableStringAdapter.fromJson(this)
        }
        2 -> {
          city = stringAdapter.fromJson(this)
          if (city == null) {
              throw Util.unexpectedNull("city", "city", this)
          }
        }
        3 -> {
          state = stringAdapter.fromJson(this)
          if (state == null) {
              throw Util.unexpectedNull("state", "state", this)
          }
        }
        4 -> {
          zipCode = stringAdapter.fromJson(this)
          if (zipCode == null) {
              throw Util.unexpectedNull("zipCode", "zipCode", this)
          }
        }
        5 -> {
          country = nullableStringAdapter.fromJson(this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A required local still null here means its key never appeared, so missingProperty is thrown.
    // Arguments are checked in order, so JSON lacking both city and zipCode reports city.
    return AddressDetails(
        address1 = address1 ?: throw Util.missingProperty("address1", "addressLine1", this),
        address2 = address2,
        city = city ?: throw Util.missingProperty("city", "city", this),
        state = state ?: throw Util.missingProperty("state", "state", this),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", this),
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddressDetails?) {
    // Only non-null values are accepted. Callers needing null output must use the nullSafe wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, whatever order they were read in.
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value.address2)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
