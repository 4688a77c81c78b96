package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class is used to declare a Moshi Json adapter. Moshi objects require access to
 * a Json adapter as they are used to parsing raw Json into an expected object.
 */
internal class GeoJsonContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoJsonContract>() {
    /**
     * This order sets the selectName indices: features is 0, type is 1 and name is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "features",
        "type",
        "name")
    /**
     * Each element goes through the FeatureContract adapter from this Moshi instance. One feature
     * without type therefore fails the whole list.
     */
    private val listOfFeatureContractAdapter: JsonAdapter<List<FeatureContract>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeatureContract::class.java), kotlin.collections.emptySet(), "features")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    /**
     * Reads the fields into local variables and builds the data object from them,
     * failing on missing or null required fields.
     */
    override fun fromJson(reader: JsonReader): GeoJsonContract {
        var features: List<FeatureContract>? = null
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted here. Only null or an absent key fails.
                0 -> features = listOfFeatureContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // name may be null or missing, and either way it ends as null.
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoJsonContract(
            features = features ?: throw Util.missingProperty("features", "features", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name
        )
    }

    /**
     * Writes each one of the data fields to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: GeoJsonContract?) {
        // Null is refused rather than written. Callers that need it must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        listOfFeatureContractAdapter.toJson(writer, value_.features)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJsonContract)"
}
