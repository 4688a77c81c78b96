/*
 * Converts between JSON objects and ImdfEnabledStoresContract using six keys: five string values
 * and one string list under "env". Reading collects each recognised value into a local nullable
 * and skips unknown keys. The contract is built only after the closing brace, so every key must be
 * present and non-null. Writing emits all six keys in the fixed order banner, created, division,
 * env, store, version.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ImdfEnabledStoresContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImdfEnabledStoresContract>() {
  /**
   * The position of each name sets the index selectName returns, from "banner" at 0 to "version"
   * at 5, and these indices must match the when branches in fromJson. Reordering one without the
   * other sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "created", "division",
      "env", "store", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "banner")

  /**
   * The type is built with Types so that Moshi resolves an adapter for a List whose elements are
   * String, not a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "env")

  /**
   * The capacity 47 is the exact label length: 21 characters for the prefix with its parenthesis,
   * 25 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ImdfEnabledStoresContract").append(')') }

  public override fun fromJson(reader: JsonReader): ImdfEnabledStoresContract {
    var banner: String? = null
    var created: String? = null
    var division: String? = null
    var env: List<String>? = null
    var store: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, naming the key. A repeated key overwrites
            // the earlier value, so the last one wins.
            banner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner", "banner",
                reader)
        }
        1 -> {
            created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                "created", reader)
        }
        2 -> {
            division = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("division",
                "division", reader)
        }
        3 -> {
            env = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env",
                reader)
        }
        4 -> {
            store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store",
                reader)
        }
        5 -> {
            version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                "version", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value must be consumed as well as the name. Otherwise the next loop turn would
            // find that value where it expects a name.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and the first one in argument order
    // throws. For example, an object with every key except "store" fails on store.
    return ImdfEnabledStoresContract(
        banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        division = division ?: throw Util.missingProperty("division", "division", reader),
        env = env ?: throw Util.missingProperty("env", "env", reader),
        store = store ?: throw Util.missingProperty("store", "store", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImdfEnabledStoresContract?) {
    // A null contract is rejected here, so a caller that needs a JSON null must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    stringAdapter.toJson(writer, value_.banner)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("division")
    stringAdapter.toJson(writer, value_.division)
    writer.name("env")
    listOfStringAdapter.toJson(writer, value_.env)
    writer.name("store")
    stringAdapter.toJson(writer, value_.store)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
