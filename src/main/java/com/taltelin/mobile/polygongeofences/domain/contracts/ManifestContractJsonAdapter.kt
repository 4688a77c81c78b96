/*
 * Converts a JSON object to and from ManifestContract using Moshi's streaming reader and writer.
 * fromJson accepts keys in any order, matches each against options by index, and stores it in a
 * nullable local. After the object closes, it builds the contract, and throws if any of the seven
 * properties never appeared. An explicit JSON null for a property also throws, and keys it does
 * not know are skipped. toJson writes all seven keys in a fixed order, using the hyphenated key
 * "imdf-generator-version" for the camelCase imdfGeneratorVersion property.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ManifestContract Response Json Adapter */
class ManifestContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManifestContract>() {

  /**
   * selectName returns a position in this list, and the branches 0 to 6 in fromJson depend on it,
   * so reordering or inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "appleIndoorPositioningEnabled",
      "banner",
      "created",
      "division",
      "imdf-generator-version",
      "store",
      "version")

  /**
   * Shared by all six string properties, so appleIndoorPositioningEnabled must arrive as a JSON
   * string such as "true", not as a bare boolean.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "appleIndoorPositioningEnabled")

  /**
   * Used only for imdf-generator-version, and Moshi's Int adapter rejects a value that is not a
   * whole number.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "imdfGeneratorVersion")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ManifestContract").append(')')
  }

  override fun fromJson(reader: JsonReader): ManifestContract {
    // A local still null after the loop means its key never appeared. If a key appears twice, the
    // later value overwrites the earlier one.
    var appleIndoorPositioningEnabled: String? = null
    var banner: String? = null
    var created: String? = null
    var division: String? = null
    var imdfGeneratorVersion: Int? = null
    var store: String? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Yields -1 for any name not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> appleIndoorPositioningEnabled = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("appleIndoorPositioningEnabled",
                "appleIndoorPositioningEnabled", reader)
        1 -> banner = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("banner", "banner", reader)
        2 -> created = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("created", "created", reader)
        3 -> division = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("division", "division", reader)
        4 -> imdfGeneratorVersion = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imdfGeneratorVersion", "imdf-generator-version", reader)
        5 -> store = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("store", "store", reader)
        6 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The properties are checked in argument order, so {"banner":"x"} reports
    // appleIndoorPositioningEnabled as the missing property first.
    return ManifestContract(
        appleIndoorPositioningEnabled = appleIndoorPositioningEnabled ?: throw
        Util.missingProperty("appleIndoorPositioningEnabled", "appleIndoorPositioningEnabled",
            reader),
        banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        division = division ?: throw Util.missingProperty("division", "division", reader),
        imdfGeneratorVersion = imdfGeneratorVersion ?: throw
        Util.missingProperty("imdfGeneratorVersion", "imdf-generator-version", reader),
        store = store ?: throw Util.missingProperty("store", "store", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManifestContract?) {
    // A bare adapter cannot write null; a caller that needs null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appleIndoorPositioningEnabled")
    stringAdapter.toJson(writer, value_.appleIndoorPositioningEnabled)
    writer.name("banner")
    stringAdapter.toJson(writer, value_.banner)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("division")
    stringAdapter.toJson(writer, value_.division)
    // Uses the same hyphenated spelling as options, so the output reads back through fromJson.
    writer.name("imdf-generator-version")
    intAdapter.toJson(writer, value_.imdfGeneratorVersion)
    writer.name("store")
    stringAdapter.toJson(writer, value_.store)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
