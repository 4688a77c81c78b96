/*
 * Reads and writes IndoorGeomapDataContract as a JSON object whose "indoorgeomaps" key holds an
 * array. Each array element is handled by the adapter Moshi resolves for
 * ImdfEnabledStoresContract. Other keys are skipped, and reading requires the key to be present
 * and non-null.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class IndoorGeomapDataContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndoorGeomapDataContract>() {
  private val options: JsonReader.Options = JsonReader.Options.of("indoorgeomaps")

  /**
   * The parameterized List type lets Moshi read each array element as an ImdfEnabledStoresContract
   * rather than as an untyped map.
   */
  private val listOfImdfEnabledStoresContractAdapter:
      JsonAdapter<List<ImdfEnabledStoresContract>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ImdfEnabledStoresContract::class.java), emptySet(), "indoorgeomaps")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("IndoorGeomapDataContract").append(')') }

  public override fun fromJson(reader: JsonReader): IndoorGeomapDataContract {
    var indoorgeomaps: List<ImdfEnabledStoresContract>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the array throws here, but an empty array [] passes and gives an empty
        // list. Any element that fails to decode propagates its error out of this call.
        0 -> indoorgeomaps = listOfImdfEnabledStoresContractAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("indoorgeomaps", "indoorgeomaps", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing key fails at this point, because a null value has already thrown inside the
    // loop.
    return IndoorGeomapDataContract(
        indoorgeomaps = indoorgeomaps ?: throw Util.missingProperty("indoorgeomaps", "indoorgeomaps",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IndoorGeomapDataContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indoorgeomaps")
    // The list is written back as a JSON array, element by element, using the same delegate that
    // reads it.
    listOfImdfEnabledStoresContractAdapter.toJson(writer, value_.indoorgeomaps)
    writer.endObject()
  }
}
