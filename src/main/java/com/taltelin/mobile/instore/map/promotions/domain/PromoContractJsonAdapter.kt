/*
 * Converts a PromoContract to and from a JSON object with four required keys. Reading matches each
 * key against a fixed list of names, stores each value in a nullable local, and builds the object
 * only after the whole JSON object has been consumed. Writing always emits the same four keys in a
 * fixed order. Both directions use the String and List<String> adapters that Moshi supplies once,
 * at construction.
 */
package com.taltelin.mobile.instore.map.promotions.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for [PromoContract].
 */
class PromoContractJsonAdapter(moshi: Moshi): JsonAdapter<PromoContract>() {
    /**
     * selectName returns the position of a name in this list, so cases 0 to 3 in fromJson depend
     * on this order and must be changed together with it.
     */
    private val options = JsonReader.Options.of("name", "billboardImageUrl", "pinImageUrl",
            "upcs")

    /**
     * One String adapter is shared by name and both URL fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "upcs")

    /**
     * Returns a string naming this adapter and the class it handles.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoContract").append(')')
    }

    /**
     * Process contract JSON from the JSON reader into the [PromoContract] data class.
     */
    override fun fromJson(reader: JsonReader): PromoContract {
        var name: String? = null
        var billboardImageUrl: String? = null
        var pinImageUrl: String? = null
        var upcs: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, which is a different
                // error from an absent key. An absent key is only detected after endObject. If a
                // key appears twice, the later value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> billboardImageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("billboardImageUrl", "billboardImageUrl", reader)
                2 -> pinImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinImageUrl", "pinImageUrl", reader)
                3 -> upcs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upcs", "upcs", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and this becomes a missingProperty
        // error naming that field.
        return PromoContract(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                billboardImageUrl = billboardImageUrl
                        ?: throw Util.missingProperty("billboardImageUrl", "billboardImageUrl",
                                reader),
                pinImageUrl = pinImageUrl ?: throw Util.missingProperty("pinImageUrl",
                        "pinImageUrl", reader),
                upcs = upcs ?: throw Util.missingProperty("upcs", "upcs", reader)
        )
    }

    /**
     * Map the contract values to the contract's JSON object.
     */
    override fun toJson(writer: JsonWriter, value_: PromoContract?) {
        // Null cannot be written directly. A caller who needs null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("billboardImageUrl")
        stringAdapter.toJson(writer, value_.billboardImageUrl)
        writer.name("pinImageUrl")
        stringAdapter.toJson(writer, value_.pinImageUrl)
        writer.name("upcs")
        listOfStringAdapter.toJson(writer, value_.upcs)
        writer.endObject()
    }
}
