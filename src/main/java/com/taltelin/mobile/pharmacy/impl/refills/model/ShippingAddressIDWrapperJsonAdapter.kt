/*
 * Converts ShippingAddressIDWrapper to and from a JSON object with a single addressId string. The
 * init block prepares a name table and a String adapter that both methods share. Reading walks the
 * object's keys, keeps the last addressId value and skips all others, then builds the wrapper only
 * if one was found.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingAddressIDWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingAddressIDWrapper>() {
    /**
     * Name table built once; selectName returns 0 for addressId and -1 for any other key.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): ShippingAddressIDWrapper {
        var shippingAddressId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once rather than being treated as absent; a
                    // repeated key overwrites the earlier value.
                    shippingAddressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddressId", "addressId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"addressId":"A1","x":5} yields shippingAddressId A1, while {} throws the
        // missing-property error.
        return ShippingAddressIDWrapper(
            shippingAddressId = shippingAddressId ?: throw Util.missingProperty("shippingAddressId", "addressId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingAddressIDWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.shippingAddressId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ShippingAddressIDWrapper" + ")"

    init {
        val options: JsonReader.Options = JsonReader.Options.of("addressId")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet, "shippingAddressId")
        this.stringAdapter = stringAdapter
    }
}
