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
internal class FeatureCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureCollection>() {
    /**
     * This order fixes the selectName indices: division is 0, features is 1 and store is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "division",
        "features",
        "store")
    /**
     * One string adapter serves both division and store. Its name argument labels only division.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "division")
    private val listOfFeatureContractAdapter: JsonAdapter<List<FeatureContract>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeatureContract::class.java), kotlin.collections.emptySet(), "features")

    /**
     * Reads the fields into local variables and builds the data object from them,
     * failing on missing or null required fields.
     */
    override fun fromJson(reader: JsonReader): FeatureCollection {
        var division: String? = null
        var features: List<FeatureContract>? = null
        var store: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated in the object, its last value is kept.
                0 -> division = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("division", "division", reader)
                1 -> features = listOfFeatureContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                2 -> store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its whole value,
                    // including nested content, so unexpected fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject. A missing key is therefore reported once the whole
        // object is consumed, and any of the three being absent throws.
        return FeatureCollection(
            division = division ?: throw Util.missingProperty("division", "division", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
            store = store ?: throw Util.missingProperty("store", "store", reader)
        )
    }

    /**
     * Writes each one of the data fields to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureCollection?) {
        // Null values are refused here. Wrap the adapter with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("division")
        stringAdapter.toJson(writer, value_.division)
        writer.name("features")
        listOfFeatureContractAdapter.toJson(writer, value_.features)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureCollection)"
}
