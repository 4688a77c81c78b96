/*
 * Converts JSON objects to FeatureContract values and back, using Moshi. At construction it gets
 * child adapters from the given Moshi instance, and both directions hand nested geometry,
 * properties and string values to them. fromJson collects members into nullable locals and builds
 * the object only after the closing brace. Only "type" is required; the other four members may be
 * absent or null.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is used to declare a Moshi Json adapter. Moshi objects require access to
 * a Json adapter as they are used to parsing raw Json into an expected object.
 */
internal class FeatureContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureContract>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 4 depend on
     * this order; the JSON key "feature_type" fills featureType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "geometry",
        "properties",
        "type",
        "id",
        "feature_type")
    /**
     * These adapters are held as nullable, so a JSON null geometry or properties value is stored
     * as null instead of failing.
     */
    private val nullableGeometryContractAdapter: JsonAdapter<GeometryContract?> = moshi.adapter(GeometryContract::class.java, kotlin.collections.emptySet(), "geometryContract")
    private val nullablePropertiesContractAdapter: JsonAdapter<PropertiesContract?> = moshi.adapter(PropertiesContract::class.java, kotlin.collections.emptySet(), "propertiesContract")

    /**
     * Both string adapters come from the same lookup and differ only in declared nullability;
     * fromJson throws on a null from this one because "type" is required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Reads the fields into local variables and builds the data object from them,
     * failing on missing or null required fields.
     */
    override fun fromJson(reader: JsonReader): FeatureContract {
        var geometryContract: GeometryContract? = null
        var propertiesContract: PropertiesContract? = null
        var type: String? = null
        var id: String? = null
        var featureType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> geometryContract = nullableGeometryContractAdapter.fromJson(reader)
                1 -> propertiesContract = nullablePropertiesContractAdapter.fromJson(reader)
                // For example, {"type": null} fails here with unexpectedNull, while an object with
                // no "type" key fails later with missingProperty.
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> featureType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value consumes it whole, even a nested object or array, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, its later value has overwritten the earlier one by this point.
        return FeatureContract(
            geometryContract = geometryContract,
            propertiesContract = propertiesContract,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id,
            featureType = featureType
        )
    }

    /**
     * Writes each one of the data fields to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("geometry")
        nullableGeometryContractAdapter.toJson(writer, value_.geometryContract)
        writer.name("properties")
        nullablePropertiesContractAdapter.toJson(writer, value_.propertiesContract)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("feature_type")
        nullableStringAdapter.toJson(writer, value_.featureType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureContract)"
}
