/*
 * Converts a JSON object with a single required "featureCollection" array to and from
 * PolygonApiContract. Each array element is handled by the list adapter that Moshi builds for
 * List<FeatureCollection>. A missing or null array throws, and any other key is skipped.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** PolygonApiContract Response Json Adapter */
class PolygonApiContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PolygonApiContract>() {

  private val options: JsonReader.Options = JsonReader.Options.of("featureCollection")

  /**
   * The parameterized type lets Moshi build a list adapter that converts each element with
   * FeatureCollection's own adapter. An empty array gives an empty list, which passes the null
   * checks.
   */
  private val listOfFeatureCollectionAdapter: JsonAdapter<List<FeatureCollection>> =
      moshi.adapter(Types.newParameterizedType(
          List::class.java,
          FeatureCollection::class.java
      ), emptySet(), "featureCollection")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PolygonApiContract").append(')')
  }

  override fun fromJson(reader: JsonReader): PolygonApiContract {
    var featureCollection: List<FeatureCollection>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> featureCollection = listOfFeatureCollectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("featureCollection",
                "featureCollection", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so the missing-key error comes after the whole object has been
    // consumed.
    return PolygonApiContract(
        featureCollection = featureCollection ?: throw
        Util.missingProperty("featureCollection", "featureCollection", reader))
  }

  override fun toJson(writer: JsonWriter, value_: PolygonApiContract?) {
    // Null input throws instead of writing a JSON null, so the output always has the single
    // featureCollection key.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureCollection")
    listOfFeatureCollectionAdapter.toJson(writer, value_.featureCollection)
    writer.endObject()
  }
}
