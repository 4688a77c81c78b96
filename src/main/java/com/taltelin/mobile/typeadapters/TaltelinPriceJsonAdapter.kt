/*
 * Reads and writes TaltelinPrice as a JSON object with currency and value fields, passing each
 * field to Moshi's String and Double adapters. fromJson collects the fields in any order into
 * nullable locals and builds the price only after the object is closed. toJson writes both fields
 * in a fixed order.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaltelinPriceJsonAdapter(moshi: Moshi) : JsonAdapter<TaltelinPrice>() {
    /**
     * Indices 0 and 1 of these names match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("currency", "value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): TaltelinPrice {
        var currency: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped with its value, so extra fields are
            // tolerated. An explicit JSON null for a known field throws at once.
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> value = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object leaves its local null, which raises a missing-property
        // error here.
        return TaltelinPrice(
            currency = currency
                ?: throw Util.missingProperty("currency", "currency", reader),
            value = value
                ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaltelinPrice?) {
        val value: TaltelinPrice = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("TaltelinPrice")
        append(')')
    }
}
