/*
 * Converts `BillingAddress` to and from JSON with Moshi's streaming reader and writer. `fromJson`
 * matches each key against `options` and stores the value in a nullable local. It then builds the
 * object, throwing if any field other than `addressLine2` is absent. `toJson` writes all seven
 * fields in a fixed order, and a null value object is rejected.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BillingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingAddress>() {
  /**
   * Position in this list is the index `selectName` returns, so the order must match the `when`
   * branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "city", "state",
      "zipCode", "zip", "countryCode", "addressLine2")

  /**
   * One adapter serves all six required string fields; the name argument only feeds Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * A separate nullable adapter lets `addressLine2` accept a JSON null without an exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "addressLine2")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BillingAddress").append(')') }

  override fun fromJson(reader: JsonReader): BillingAddress {
    var addressLine1: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var zip: String? = null
    var countryCode: String? = null
    var addressLine2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns -1 for any key not in `options`.
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key fails here, while an absent key fails later in
        // the constructor call. A repeated key overwrites the earlier value.
        0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "addressLine1", "addressLine1", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        3 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
            "zipCode", reader)
        // `zip` and `zipCode` are both required, so a payload carrying only one of them is
        // rejected.
        4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        5 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)
        6 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is consumed so the reader stays positioned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order. For example, `{"city":"X"}` fails first on `addressLine1`.
    return BillingAddress(
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1",
            reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        addressLine2 = addressLine2
    )
  }

  override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
    // Nullable callers must use `nullSafe()`, which writes JSON null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    // The name is emitted even when the value is null, and the writer decides whether the null is
    // serialized.
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.endObject()
  }
}
