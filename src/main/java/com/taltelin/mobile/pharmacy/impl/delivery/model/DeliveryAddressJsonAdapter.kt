/*
 * Converts DeliveryAddress values to and from JSON objects for Moshi. fromJson matches each key
 * against the shared options table and keeps every value in a local nullable slot. It builds the
 * address only after the object closes, so both a null required value and an absent required key
 * end in an exception. toJson writes the six keys in a fixed order, using the nullable adapter
 * only for address2.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeliveryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAddress>() {
    /**
     * The index order here is what the when branches in fromJson match on, from 0 for addressId to
     * 5 for "zip".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId",
        "address1",
        "address2",
        "city",
        "state",
        "zip"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    /**
     * Used only for address2, so a JSON null there is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address2")

    /**
     * The capacity 37 equals the length of "GeneratedJsonAdapter(DeliveryAddress)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeliveryAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryAddress {
        reader.beginObject()
        var addressId: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        // If a key appears twice in the object, it is read again and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, naming both the property and the
                // JSON key.
                0 ->
                    addressId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("addressId", "addressId", reader)
                1 ->
                    address1 = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("address1", "address1", reader)
                2 ->
                    address2 = nullableStringAdapter.fromJson(reader)
                3 ->
                    city = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("city", "city", reader)
                4 ->
                    state = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("state", "state", reader)
                5 ->
                    zipCode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("zipCode", "zip", reader)
                -1 -> {
                    // Keys not in options are skipped together with their values, whatever their
                    // shape, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and raises missingProperty, while
        // an absent or null address2 becomes null.
        return DeliveryAddress(
            addressId = addressId
                ?: throw missingProperty("addressId", "addressId", reader),
            address1 = address1
                ?: throw missingProperty("address1", "address1", reader),
            address2 = address2,
            city = city
                ?: throw missingProperty("city", "city", reader),
            state = state
                ?: throw missingProperty("state", "state", reader),
            zipCode = zipCode
                ?: throw missingProperty("zipCode", "zip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryAddress?) {
        // A null address cannot be written directly; callers need the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
