/*
 * Converts StoreDepartmentsItem objects to and from JSON with Moshi. fromJson reads the object's
 * keys in any order. It matches each key by index against the options table and hands the value to
 * a shared boolean adapter, string adapter or HoursItem-list adapter. After the object closes, it
 * builds the item and throws if a required key was absent. toJson writes all eight keys in one
 * fixed order through the same adapters. Hours is the only field that may be absent or null; every
 * other key must be present with a non-null value.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StoreDepartmentsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDepartmentsItem>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson. Matching is
   * exact, so the JSON key must be spelled "OpenText", not "openText", to land on case 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onlineOrderingEnabled", "OpenText",
      "onlinePaymentsEnabled", "Hours", "PhoneNumber", "Code", "OpenStatus", "Name")

  /**
   * One boolean adapter serves both ordering flags, and one string adapter serves all five text
   * fields, so each delegate is looked up once per adapter instance.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "onlineOrderingEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "openText")

  private val nullableListOfHoursItemAdapter: JsonAdapter<List<HoursItem>?> =
      moshi.adapter<List<HoursItem>?>(Types.newParameterizedType(List::class.java,
      HoursItem::class.java), emptySet(), "hours")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoreDepartmentsItem").append(')') }

  public override fun fromJson(reader: JsonReader): StoreDepartmentsItem {
    var onlineOrderingEnabled: Boolean? = null
    var openText: String? = null
    var onlinePaymentsEnabled: Boolean? = null
    var hours: List<HoursItem>? = null
    var phoneNumber: String? = null
    var code: String? = null
    var openStatus: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key or -1 for an unknown one. For example, a "Code"
      // key selects case 5. If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once. The error names both the
        // Kotlin property and the JSON key.
        0 -> onlineOrderingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "onlineOrderingEnabled", "onlineOrderingEnabled", reader)
        1 -> openText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openText",
            "OpenText", reader)
        2 -> onlinePaymentsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "onlinePaymentsEnabled", "onlinePaymentsEnabled", reader)
        // No null check here, so "Hours": null and a missing Hours key both leave hours as null.
        3 -> hours = nullableListOfHoursItemAdapter.fromJson(reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "phoneNumber", "PhoneNumber", reader)
        5 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        6 -> openStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openStatus",
            "OpenStatus", reader)
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is discarded, including nested objects or arrays, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared is still null here and raises missingProperty. The
    // error names the first such field in this argument order.
    return StoreDepartmentsItem(
        onlineOrderingEnabled = onlineOrderingEnabled ?: throw Util.missingProperty(
            "onlineOrderingEnabled", "onlineOrderingEnabled", reader),
        openText = openText ?: throw Util.missingProperty("openText", "OpenText", reader),
        onlinePaymentsEnabled = onlinePaymentsEnabled ?: throw Util.missingProperty(
            "onlinePaymentsEnabled", "onlinePaymentsEnabled", reader),
        hours = hours,
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber",
            reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        openStatus = openStatus ?: throw Util.missingProperty("openStatus", "OpenStatus", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoreDepartmentsItem?) {
    if (value_ == null) {
      // This adapter rejects a null item; a nullable result requires the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onlineOrderingEnabled")
    booleanAdapter.toJson(writer, value_.onlineOrderingEnabled)
    writer.name("OpenText")
    stringAdapter.toJson(writer, value_.openText)
    writer.name("onlinePaymentsEnabled")
    booleanAdapter.toJson(writer, value_.onlinePaymentsEnabled)
    writer.name("Hours")
    // Hours goes through the list adapter even when it is null.
    nullableListOfHoursItemAdapter.toJson(writer, value_.hours)
    writer.name("PhoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("Code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("OpenStatus")
    stringAdapter.toJson(writer, value_.openStatus)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
