/*
 * Reads and writes IndoorGeomapContract as a JSON object with a single key, "data". That key's
 * value is passed whole to whatever adapter Moshi resolves for IndoorGeomapDataContract. Unknown
 * keys are skipped, and a null or missing "data" throws.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IndoorGeomapContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndoorGeomapContract>() {
  /**
   * Only one name is listed, so selectName returns 0 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val indoorGeomapDataContractAdapter: JsonAdapter<IndoorGeomapDataContract> =
      moshi.adapter(IndoorGeomapDataContract::class.java, emptySet(), "dataContract")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IndoorGeomapContract").append(')') }

  public override fun fromJson(reader: JsonReader): IndoorGeomapContract {
    var dataContract: IndoorGeomapDataContract? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON key is "data" but the property is dataContract, so the error is given both
        // names to say which was wrong.
        0 -> dataContract = indoorGeomapDataContractAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dataContract", "data", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with dataContract still null and throws a
    // missing-property error.
    return IndoorGeomapContract(
        dataContract = dataContract ?: throw Util.missingProperty("dataContract", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IndoorGeomapContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The nested object is written by the same delegate adapter that reads it, so both directions
    // follow one shape.
    indoorGeomapDataContractAdapter.toJson(writer, value_.dataContract)
    writer.endObject()
  }
}
