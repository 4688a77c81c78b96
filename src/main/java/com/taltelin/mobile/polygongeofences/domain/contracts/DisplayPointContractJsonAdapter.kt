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
internal class DisplayPointContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayPointContract>() {
    /**
     * selectName returns the index of a name in this list, so the when branches below depend on
     * this order. Reordering the names without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coordinates",
        "type")
    /**
     * javaObjectType gives the boxed Double, because list elements are objects. The primitive
     * double type would not match List<Double>.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), kotlin.collections.emptySet(), "coordinates")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

    /**
     * Reads the fields into local variables and builds the data object from them,
     * failing on missing or null required fields.
     */
    override fun fromJson(reader: JsonReader): DisplayPointContract {
        var coordinates: List<Double>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails only after the whole
                // object is read. If a key repeats, the later value overwrites the earlier one.
                0 -> coordinates = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested arrays or objects, so extra fields in the
                    // payload never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisplayPointContract(
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Writes each one of the data fields to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: DisplayPointContract?) {
        // Null is refused rather than written. Callers that need null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisplayPointContract)"
}
