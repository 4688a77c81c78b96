/*
 * Reads and writes IndoorGeomapListContract as a JSON object with one key, "data", whose value is
 * an ImdfDataContract. That value is decoded and encoded by the adapter Moshi resolves for
 * ImdfDataContract. Unknown keys are skipped, and the key must be present and non-null.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IndoorGeomapListContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndoorGeomapListContract>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The third argument names the property, dataContract, while the JSON key stays "data".
   */
  private val imdfDataContractAdapter: JsonAdapter<ImdfDataContract> = moshi.adapter(ImdfDataContract::class.java,
      emptySet(), "dataContract")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("IndoorGeomapListContract").append(')') }

  public override fun fromJson(reader: JsonReader): IndoorGeomapListContract {
    var dataContract: ImdfDataContract? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null here throws immediately. A repeated "data" key keeps only its last value.
        0 -> dataContract = imdfDataContractAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dataContract", "data", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "data" key appeared in the object, the local is still null and construction throws.
    return IndoorGeomapListContract(
        dataContract = dataContract ?: throw Util.missingProperty("dataContract", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IndoorGeomapListContract?) {
    // A null value is rejected, and callers must use nullSafe to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    imdfDataContractAdapter.toJson(writer, value_.dataContract)
    writer.endObject()
  }
}
