/*
 * Converts between StorePromiseTimes and a JSON object with eight required string keys. fromJson
 * keeps one nullable local per field and reads keys in any order, choosing a branch by the key's
 * index in options. After the loop it checks each local for null and builds the object. toJson
 * writes the same eight keys in a fixed order. A single String adapter serves every field in both
 * directions, so all values must be non-null JSON strings.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [StorePromiseTimes]. */
public class StorePromiseTimesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorePromiseTimes>() {
  /**
   * The order of these names fixes the branch numbers in fromJson; for example "soonestTime" is
   * index 2 and lands in branch 2, so reordering this list means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "soonestTimeWithDoctorCall", "defaultTimeUTC", "soonestTime", "soonestTimeUTC",
      "soonestTimeWithDoctorCallUTC", "defaultTime", "defaultTimeWithDoctorCall",
      "defaultTimeWithDoctorCallUTC")

  /**
   * All eight fields share this one adapter; the field name passed here does not limit which
   * fields use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "soonestTimeWithDoctorCall")

  public override fun toString(): String = "GeneratedJsonAdapter(StorePromiseTimes)"

  public override fun fromJson(reader: JsonReader): StorePromiseTimes {
    // Every local starts as null so that a key missing from the JSON can be detected after the
    // loop.
    var soonestTimeWithDoctorCall: String? = null
    var defaultTimeUTC: String? = null
    var soonestTime: String? = null
    var soonestTimeUTC: String? = null
    var soonestTimeWithDoctorCallUTC: String? = null
    var defaultTime: String? = null
    var defaultTimeWithDoctorCall: String? = null
    var defaultTimeWithDoctorCallUTC: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys can arrive in any order; unknown keys return -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws unexpectedNull naming the field, and a repeated key
          // overwrites the earlier value.
          soonestTimeWithDoctorCall = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("soonestTimeWithDoctorCall", "soonestTimeWithDoctorCall", reader)
        }
        1 -> {
          defaultTimeUTC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultTimeUTC",
              "defaultTimeUTC", reader)
        }
        2 -> {
          soonestTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soonestTime",
              "soonestTime", reader)
        }
        3 -> {
          soonestTimeUTC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soonestTimeUTC",
              "soonestTimeUTC", reader)
        }
        4 -> {
          soonestTimeWithDoctorCallUTC = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("soonestTimeWithDoctorCallUTC", "soonestTimeWithDoctorCallUTC",
              reader)
        }
        5 -> {
          defaultTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultTime",
              "defaultTime", reader)
        }
        6 -> {
          defaultTimeWithDoctorCall = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultTimeWithDoctorCall", "defaultTimeWithDoctorCall", reader)
        }
        7 -> {
          defaultTimeWithDoctorCallUTC = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultTimeWithDoctorCallUTC", "defaultTimeWithDoctorCallUTC",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The reader skips the name and then the whole value, including nested objects or
          // arrays, so that the next key can be read.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace and fails if the object is not properly closed.
    reader.endObject()
    // Checks run in argument order, so only the first absent key is reported: JSON lacking just
    // "defaultTime" passes the first five checks and throws at defaultTime.
    return StorePromiseTimes(
        soonestTimeWithDoctorCall = soonestTimeWithDoctorCall ?: throw
            Util.missingProperty("soonestTimeWithDoctorCall", "soonestTimeWithDoctorCall", reader),
        defaultTimeUTC = defaultTimeUTC ?: throw Util.missingProperty("defaultTimeUTC",
            "defaultTimeUTC", reader),
        soonestTime = soonestTime ?: throw Util.missingProperty("soonestTime", "soonestTime",
            reader),
        soonestTimeUTC = soonestTimeUTC ?: throw Util.missingProperty("soonestTimeUTC",
            "soonestTimeUTC", reader),
        soonestTimeWithDoctorCallUTC = soonestTimeWithDoctorCallUTC ?: throw
            Util.missingProperty("soonestTimeWithDoctorCallUTC", "soonestTimeWithDoctorCallUTC",
            reader),
        defaultTime = defaultTime ?: throw Util.missingProperty("defaultTime", "defaultTime",
            reader),
        defaultTimeWithDoctorCall = defaultTimeWithDoctorCall ?: throw
            Util.missingProperty("defaultTimeWithDoctorCall", "defaultTimeWithDoctorCall", reader),
        defaultTimeWithDoctorCallUTC = defaultTimeWithDoctorCallUTC ?: throw
            Util.missingProperty("defaultTimeWithDoctorCallUTC", "defaultTimeWithDoctorCallUTC",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StorePromiseTimes?) {
    // Writing null is refused; wrapping with nullSafe() lets a null value be written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order follows these calls, not the order of the input JSON, so a round trip may
    // reorder keys.
    writer.beginObject()
    writer.name("soonestTimeWithDoctorCall")
    stringAdapter.toJson(writer, value_.soonestTimeWithDoctorCall)
    writer.name("defaultTimeUTC")
    stringAdapter.toJson(writer, value_.defaultTimeUTC)
    writer.name("soonestTime")
    stringAdapter.toJson(writer, value_.soonestTime)
    writer.name("soonestTimeUTC")
    stringAdapter.toJson(writer, value_.soonestTimeUTC)
    writer.name("soonestTimeWithDoctorCallUTC")
    stringAdapter.toJson(writer, value_.soonestTimeWithDoctorCallUTC)
    writer.name("defaultTime")
    stringAdapter.toJson(writer, value_.defaultTime)
    writer.name("defaultTimeWithDoctorCall")
    stringAdapter.toJson(writer, value_.defaultTimeWithDoctorCall)
    writer.name("defaultTimeWithDoctorCallUTC")
    stringAdapter.toJson(writer, value_.defaultTimeWithDoctorCallUTC)
    writer.endObject()
  }
}
