/*
 * Converts ExtendedDetails to and from a JSON object with the keys type, name, brand, description
 * and issuer. Reading walks the object once and sends each key, by its index in options, to either
 * the card type adapter or the shared string adapter. It then checks that all five fields were
 * seen before it builds the model. Writing emits the same five keys in a fixed order. Both
 * sub-adapters come from the Moshi instance passed in, so how a card type is read or written
 * depends on what that instance has registered.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ExtendedDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendedDetails>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "brand",
        "description", "issuer")

    private val paymentCardTypeAdapter: JsonAdapter<PaymentCardType?> =
        moshi.adapter(PaymentCardType::class.java, emptySet(), "type")
    /**
     * One adapter serves all four string fields, even though it is looked up under the name field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ExtendedDetails").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ExtendedDetails {
        var type: PaymentCardType? = null
        var name: String? = null
        var brand: String? = null
        var description: String? = null
        var issuer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null throws at once, while
            // an absent key is only caught by the checks after endObject.
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.paymentCardTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    brand = this.stringAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader)
                    }
                }
                3 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                4 -> {
                    issuer = this.stringAdapter.fromJson(reader)
                    if (issuer == null) {
                        throw Util.unexpectedNull("issuer", "issuer", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to leave the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object holding only valid type and name values
        // fails on brand, the first missing key.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (brand == null) {
            throw Util.missingProperty("brand", "brand", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (issuer == null) {
            throw Util.missingProperty("issuer", "issuer", reader)
        }
        return ExtendedDetails(
            type = type,
            name = name,
            brand = brand,
            description = description,
            issuer = issuer
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtendedDetails?) {
        // A null value throws here instead of being written as a JSON null.
        val valueNonNull = Objects.requireNonNull<ExtendedDetails>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All five keys are written on every call, including empty strings.
        writer.beginObject()
        writer.name("type")
        paymentCardTypeAdapter.toJson(writer, valueNonNull.type)
        writer.name("name")
        stringAdapter.toJson(writer, valueNonNull.name)
        writer.name("brand")
        stringAdapter.toJson(writer, valueNonNull.brand)
        writer.name("description")
        stringAdapter.toJson(writer, valueNonNull.description)
        writer.name("issuer")
        stringAdapter.toJson(writer, valueNonNull.issuer)
        writer.endObject()
    }
}
